/*
 * Sets up the JPA stack for the repos package: a data source bound from spring.0.datasource keys,
 * a Hibernate entity manager factory over the beans package, and a JPA transaction manager on that
 * factory. The factory and the transaction manager are primary, and the repositories are tied to
 * them by bean name.
 */
package lormerix.co.skidata.fdi.configs;

import java.util.HashMap;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The file is read from config under the working directory, and the context fails to start if it
 * is missing.
 */
@Configuration
@PropertySource("file:./config/persistence.properties")
@EnableJpaRepositories(basePackages = "lormerix.co.skidata.fdi.repos", entityManagerFactoryRef = "fdiEntityManager", transactionManagerRef = "fdiTransactionManager")
@EnableTransactionManagement
public class FdiPersistenceConfig {

    @Autowired
    private Environment env;

    @Bean
    @ConfigurationProperties(prefix = "spring.0.datasource")
    public DataSource fdiDataSource() {
        // The builder starts empty, and @ConfigurationProperties fills url, credentials and driver
        // from keys under spring.0.datasource.
        return DataSourceBuilder.create().build();
    }

    @Primary
    @Bean(name = "fdiEntityManager")
    public LocalContainerEntityManagerFactoryBean fdiEntityManager() {
        final LocalContainerEntityManagerFactoryBean em = new LocalContainerEntityManagerFactoryBean();
        // Inside a @Configuration class this call goes through the Spring proxy and yields the one
        // data source bean, not a new instance.
        em.setDataSource(this.fdiDataSource());
        em.setPackagesToScan(new String[]{"lormerix.co.skidata.fdi.beans"});

        final HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
        em.setJpaVendorAdapter(vendorAdapter);
        final HashMap<String, Object> properties = new HashMap<String, Object>();
        // A key that is absent from the environment puts a null value into this map.
        properties.put("hibernate.hbm2ddl.auto", this.env.getProperty("spring.0.hibernate.hbm2ddl.auto"));
        properties.put("hibernate.show_sql", this.env.getProperty("spring.0.hibernate.showsql"));
        em.setJpaPropertyMap(properties);
        return em;
    }

    @Primary
    @Bean(name = "fdiTransactionManager")
    public PlatformTransactionManager fdiTransactionManager() {

        final JpaTransactionManager transactionManager = new JpaTransactionManager();
        // Through the proxy, getObject returns the factory of the fdiEntityManager bean, the same
        // one the repositories use.
        transactionManager.setEntityManagerFactory(this.fdiEntityManager().getObject());
        return transactionManager;
    }
}
