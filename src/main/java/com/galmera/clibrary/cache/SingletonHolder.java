/*
 * Holds the single LiveDataBus, created when getInstance first loads this class.
 */
package com.galmera.clibrary.cache;

abstract class SingletonHolder {
    static final LiveDataBus instance = new LiveDataBus();

    SingletonHolder() {
    }
}
