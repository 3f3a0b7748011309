/*
 * Sends an email by passing a non-null message to EmailProxy.submitEmail. A null message is logged
 * as a warning and dropped. Any exception from the submit is logged, not rethrown, so a caller
 * never sees a send failure.
 */
package com.jalrodex.email.service.impl;

import com.jalrodex.email.EmailProxy;
import com.jalrodex.email.msg.EmailMsg;
import com.jalrodex.email.service.EmailSender;

import org.apache.log4j.Logger;

/**
 * 邮箱实现队列
 *
 */
public class EmailSenderImpl implements EmailSender {


    private static final Logger logger = Logger.getLogger(EmailSenderImpl.class);


    @Override
    public void sendEmail(EmailMsg em) {
        try {
            if (em == null){
                logger.warn("em is null");
                return;
            }
            EmailProxy.submitEmail(em);
        } catch (Exception e) {
            logger.error("EmailSenderImpl sendEmail failed", e);
        }
    }


}
