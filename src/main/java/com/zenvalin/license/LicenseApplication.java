/*
 * Boots the Spring application and then runs the license check as an ApplicationRunner. A false
 * result or a runtime exception from the validator closes the context through
 * SpringApplication.exit, so the process stops right after startup.
 */
package com.zenvalin.license;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
@SpringBootApplication
public class LicenseApplication implements ApplicationRunner {
    private final static Logger logger = LoggerFactory.getLogger(LicenseApplication.class);

    @Autowired
    private LicenseValidator validator; //授权信息验证器

    @Autowired
    private ApplicationContext applicationContext;//上下文

    public static void main(String[] args) {
        SpringApplication.run(LicenseApplication.class, args);
    }

    /**
     * Runs after the context has refreshed, so the injected validator and its configuration values
     * are already in place.
     */
    @Override
    public void run(ApplicationArguments applicationArguments) throws Exception {
        System.out.println("DqlmApplication started...");
        try{
            //调用授权验证
            if(!validator.validate()){
                //验证失败，退出应用
                SpringApplication.exit(applicationContext);
            }
        }
        catch (RuntimeException e){
            //授权异常
            logger.error(e.getMessage());
            // A LicenseException, such as a missing license file, lands here and ends the
            // application the same way as a failed check.
            SpringApplication.exit(applicationContext);
        }
    }
}
