/*
 * Builds the chain of beans that the repositories in the pl.repos package are wired to by name: a
 * DataSource bound from configuration, a Hibernate entity manager factory over the entities in
 * pl.beans, and a JPA transaction manager on that factory. Each bean is built from the one before
 * it, so repository calls and their transactions run on one connection source and one persistence
 * unit.
 */
package lormerix.co.skidata.fdi.configs;

import java.util.HashMap;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Persistence unit "plUnitName" over the parking system's database (PARK_DB), read from the
 * spring.1.* keys of the same properties file as FdiPersistenceConfig.
 */
@Configuration
@PropertySource("file:./config/persistence.properties")
@EnableJpaRepositories(basePackages = "lormerix.co.skidata.fdi.pl.repos", entityManagerFactoryRef = "plEntityManager", transactionManagerRef = "plTransactionManager")
public class PlPersistenceConfig {

    /**
     * Read only in plEntityManager, to copy the two spring.1.hibernate keys into the JPA
     * properties.
     */
    @Autowired
    private Environment env;

    /**
     * The builder returns an unconfigured DataSource, and Spring then binds the
     * spring.1.datasource.* properties (such as url, username and password) onto it, so its
     * connection settings come only from those keys.
     */
    @Bean
    @ConfigurationProperties(prefix = "spring.1.datasource")
    public DataSource plDataSource() {
        return DataSourceBuilder.create().build();
    }

    @Bean(name = "plEntityManager")
    public LocalContainerEntityManagerFactoryBean plEntityManager() {
        final LocalContainerEntityManagerFactoryBean em = new LocalContainerEntityManagerFactoryBean();
        // Because the class is a proxied @Configuration, this call returns the plDataSource
        // singleton rather than building a second, unbound DataSource.
        em.setDataSource(this.plDataSource());
        em.setPersistenceUnitName("plUnitName");
        em.setPackagesToScan(new String[]{"lormerix.co.skidata.fdi.pl.beans"});

        final HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
        em.setJpaVendorAdapter(vendorAdapter);
        final HashMap<String, Object> properties = new HashMap<String, Object>();
        // env.getProperty returns null for an absent key, so a missing key puts a null value into
        // the map; the source key is showsql while the Hibernate key is show_sql.
        properties.put("hibernate.hbm2ddl.auto", this.env.getProperty("spring.1.hibernate.hbm2ddl.auto"));
        properties.put("hibernate.show_sql", this.env.getProperty("spring.1.hibernate.showsql"));
        em.setJpaPropertyMap(properties);
        return em;
    }

    @Bean(name = "plTransactionManager")
    public PlatformTransactionManager plTransactionManager() {
        final JpaTransactionManager transactionManager = new JpaTransactionManager();
        // getObject() on the singleton factory bean yields the same EntityManagerFactory the
        // repositories use, so transactions and queries share one persistence unit.
        transactionManager.setEntityManagerFactory(this.plEntityManager().getObject());
        return transactionManager;
    }
}
