// Stands in for the host platform's server: it wires the module and serves its resources.
package stubhost;

import com.g1.dcg.manager.Manager;
import com.pb.spectrum.metadata.integration.api.model.ModelRelationshipManager;
import com.pb.spectrum.platform.server.config.glossary.rulesrepository.BusinessRuleManager;
import com.pb.spectrum.profiling.common.locale.LocalizationManager;
import com.pb.spectrum.profiling.config.ProfilerConfigurationManager;
import com.pb.spectrum.profiling.persistence.ProfilerRuntimePersistenceManager;
import com.pb.spectrum.profiling.runtime.ProfileRunConfigurationManager;
import com.pb.spectrum.profiling.stats.StatisticsManager;
import com.pb.spectrum.profiling.stats.summary.StatisticsSummaryManager;
import com.pb.spectrum.scorecard.manager.DQDimensionManager;
import com.pb.spectrum.scorecard.manager.ScorecardConfigurationManager;
import com.pb.spectrum.scorecard.manager.ScorecardStatsManager;
import com.sun.net.httpserver.HttpServer;

import io.swagger.v3.jaxrs2.integration.resources.OpenApiResource;
import io.swagger.v3.oas.integration.SwaggerConfiguration;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Set;

import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.validation.ValidationFeature;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Loads the data file, registers the stand-in managers under the bean names the module's wiring
 * refers to, loads that wiring, and serves every {@code @Manager} bean with Jackson, bean
 * validation and the OpenAPI document on localhost.
 */
public final class HostMain {
    /**
     * The module's wiring, shipped with its main code.
     */
    public static final String MODULE_CONTEXT = "classpath:profiling-openapi-v1-context.xml";

    private HostMain() {
    }

    /**
     * Arguments: the port (default 8080) and the data file (default stubs/data.json).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : "stubs/data.json";
        HttpServer server = start(port, dataFile);
        System.out.println("Serving on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server on this port of localhost (0 picks a free one) over the data file.
     */
    public static HttpServer start(int port, String dataFile) throws IOException {
        HostStore store = HostStore.load(Paths.get(dataFile));
        GenericApplicationContext context = new GenericApplicationContext();
        ConfigurableListableBeanFactory beans = context.getBeanFactory();
        beans.registerSingleton("profilerConfigurationManager", new ProfilerConfigurationManager(store));
        beans.registerSingleton("profileRunConfigurationManager", new ProfileRunConfigurationManager(store));
        beans.registerSingleton("statisticsManager", new StatisticsManager(store));
        beans.registerSingleton("statisticsSummaryManager", new StatisticsSummaryManager(store));
        beans.registerSingleton("localizationManager", new LocalizationManager(store));
        beans.registerSingleton("profilerRuntimePersistenceManager", new ProfilerRuntimePersistenceManager(store));
        beans.registerSingleton("scorecardStatsManager", new ScorecardStatsManager(store));
        beans.registerSingleton("scorecardConfigurationManager", new ScorecardConfigurationManager(store));
        beans.registerSingleton("dqDimensionManager", new DQDimensionManager(store));
        beans.registerSingleton("modelRelationshipManager", new ModelRelationshipManager(store));
        beans.registerSingleton("businessRuleManager", new BusinessRuleManager(store));
        new XmlBeanDefinitionReader(context).loadBeanDefinitions(MODULE_CONTEXT);
        context.refresh();

        ResourceConfig config = new ResourceConfig(JacksonFeature.class, ValidationFeature.class);
        Set<String> resourceClasses = new LinkedHashSet<>();
        for (Object resource : context.getBeansWithAnnotation(Manager.class).values()) {
            config.register(resource);
            resourceClasses.add(resource.getClass().getName());
        }
        config.register(new OpenApiResource().openApiConfiguration(
                new SwaggerConfiguration().resourceClasses(resourceClasses).prettyPrint(true)));
        return JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:" + port + "/"), config);
    }
}
