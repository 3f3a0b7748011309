/*
 * Starts the SMS sender and then the email sender when the web application's servlet context is
 * initialized. Shutdown does nothing.
 */
package com.jalrodex.listener;

import com.jalrodex.email.EmailProxy;
import com.jalrodex.sms.SmsProxy;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 启动监听
 *
 */
public class MasStartupListener implements ServletContextListener {

    @Override
    public void contextDestroyed(ServletContextEvent arg0) {

    }

    @Override
    public void contextInitialized(ServletContextEvent arg0) {
        SmsProxy.init();//初始化短信发送
        EmailProxy.init();//初始化邮件发送
    }

}
