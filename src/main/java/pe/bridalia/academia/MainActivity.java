/*
 * Declares the app's Android activity, taking all behavior unchanged from Capacitor's
 * BridgeActivity.
 */
package pe.bridalia.academia;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
