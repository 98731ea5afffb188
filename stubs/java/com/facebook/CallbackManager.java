// Stand-in for the Facebook SDK (sign-in) interface of the same name (not served by any registry): holds no callbacks.
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
