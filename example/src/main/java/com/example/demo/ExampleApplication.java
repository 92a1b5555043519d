/*
 * Starts the example Spring Boot application, and @EnableSnowCodeGen on this start class brings
 * the code generator's beans into its context.
 */
package com.example.demo;

import cn.galvelia.generator.config.enable.EnableSnowCodeGen;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@EnableSnowCodeGen
public class ExampleApplication {
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
