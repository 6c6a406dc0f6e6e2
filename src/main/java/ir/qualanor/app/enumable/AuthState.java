/*
 * Enumerates the authentication states PreAuth, LOGIN and REGISTER.
 */
package ir.qualanor.app.enumable;

public enum AuthState {
    PreAuth, LOGIN, REGISTER

}
