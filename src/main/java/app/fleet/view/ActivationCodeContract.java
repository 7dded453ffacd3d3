package app.fleet.view;

/**
 * Presenter side of the activation-code check.
 */
public interface ActivationCodeContract {

    void verifyActivationCode(String code);
}
