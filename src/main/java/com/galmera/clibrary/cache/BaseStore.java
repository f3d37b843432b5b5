/*
 * An empty package-private abstract base class with no members except its constructor.
 */
package com.galmera.clibrary.cache;

abstract class BaseStore {
    BaseStore() {
    }
}
