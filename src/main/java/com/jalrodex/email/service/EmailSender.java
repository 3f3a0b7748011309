/*
 * Declares the one operation that hands an email message off to be sent.
 */
package com.jalrodex.email.service;

import com.jalrodex.email.msg.EmailMsg;

public interface EmailSender {

    /**
     * 发送邮件
     *
     * @param msg
     */
    public void sendEmail(EmailMsg msg);

}
