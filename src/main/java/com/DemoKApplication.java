/*
 * Starts the application either standalone through main or inside a servlet container through
 * configure. It turns on annotation-driven transactions, servlet component scanning and MyBatis
 * mapper scanning of the listed package.
 */
package com;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableTransactionManagement  //启注解事务管理，等同于xml配置方式的 <tx:annotation-driven />
@ServletComponentScan
@SpringBootApplication
@MapperScan({"com.ixvedex.web.mapper"})
public class DemoKApplication  extends SpringBootServletInitializer {
	// A servlet container calls this instead of main. Without this class as a source, the
	// annotations above would not be applied in that mode.
	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		// 注意这里要指向原先用main方法执行的Application启动类
		return application.sources(DemoKApplication.class);
	}


	public static void main(String[] args) {
		SpringApplication.run(DemoKApplication.class, args);

	}
}
