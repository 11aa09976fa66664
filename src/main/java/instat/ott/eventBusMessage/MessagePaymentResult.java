/*
 * A payment outcome message. The four factories each set one of four flags, and only fail also
 * stores a message. The flags are Boolean objects that start false. The public setters can set
 * several flags or none, so a reader should check each flag rather than assume exactly one is
 * true.
 */
package instat.ott.eventBusMessage;

public class MessagePaymentResult {

    private String message;

    private Boolean isSuccess = false;
    private Boolean isCancel = false;
    private Boolean isFail = false;
    private Boolean isPending = false;

    public static MessagePaymentResult success() {
        MessagePaymentResult messagePaymentResult = new MessagePaymentResult();
        messagePaymentResult.setSuccess(true);
        return messagePaymentResult;
    }

    /**
     * The message is set only here; the other factories leave it null.
     */
    public static MessagePaymentResult fail(String message) {
        MessagePaymentResult messagePaymentResult = new MessagePaymentResult();
        messagePaymentResult.setFail(true);
        messagePaymentResult.setMessage(message);
        return messagePaymentResult;
    }

    public static MessagePaymentResult cancel() {
        MessagePaymentResult messagePaymentResult = new MessagePaymentResult();
        messagePaymentResult.setCancel(true);
        return messagePaymentResult;
    }

    public static MessagePaymentResult pending() {
        MessagePaymentResult messagePaymentResult = new MessagePaymentResult();
        messagePaymentResult.setPending(true);
        return messagePaymentResult;
    }

    /**
     * The getters return the boxed value, which is null only if a setter was passed null, so
     * unboxing callers must avoid passing null to setters.
     */
    public Boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    public Boolean isCancel() {
        return isCancel;
    }

    public void setCancel(Boolean cancel) {
        isCancel = cancel;
    }

    public Boolean isFail() {
        return isFail;
    }

    public void setFail(Boolean fail) {
        isFail = fail;
    }

    public Boolean isPending() {
        return isPending;
    }

    public void setPending(Boolean pending) {
        isPending = pending;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
