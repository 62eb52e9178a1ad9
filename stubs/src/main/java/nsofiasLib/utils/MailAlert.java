package nsofiasLib.utils;

/**
 * Stand-in for nsofiasLib's MailAlert, which no registry serves. There is no mail server here, so
 * each alert is written to standard error.
 */
public class MailAlert {

    public void sendmailAlert(String subject, String body) {
        System.err.println("MailAlert: " + subject + " " + body);
    }

    public void sendmailAlert(String subject, Exception e) {
        sendmailAlert(subject, e.toString());
    }
}
