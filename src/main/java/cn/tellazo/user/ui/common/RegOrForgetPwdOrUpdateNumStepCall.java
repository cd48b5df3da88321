package cn.tellazo.user.ui.common;

/**
 * What the step fragments ask of the activity that hosts them: step 1 sends the code, step 2
 * checks it, step 3 sends the password.
 */
public interface RegOrForgetPwdOrUpdateNumStepCall {

    boolean getAgreement();

    void setAgreement(boolean agreement);

    void toSendSms(String mobile);

    void toCalidateCode(String mobile, String code);

    void toInputPwd(String mobile, String code, String pwd);

    /**
     * Starts the countdown until a new code may be asked for.
     */
    void startTime();
}
