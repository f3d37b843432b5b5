/*
 * A MutableLiveData variant that changes how observers are registered. After registering a
 * lifecycle observer, observe uses reflection on LiveData's private members to copy a LiveData
 * field value onto the wrapper LiveData keeps for that observer. For observeForever it registers
 * an ObserverWrapper instead, and keeps a map so that removeObserver can unregister the wrapper.
 */
package com.galmera.clibrary.cache;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galmera.clibrary.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class StickyLiveData<T> extends MutableLiveData<T> {
    /**
     * Keys are the observers that callers passed in; values are the ObserverWrapper objects
     * actually registered with LiveData.
     */
    private Map<Observer, Observer> observerMap = new HashMap();

    StickyLiveData() {
    }

    // Copies a LiveData field value onto the observer's internal wrapper via reflection
    private void syncVersion(@NonNull Observer<T> observer) throws Exception {
        Field holderField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
        holderField.setAccessible(true);
        // Reads a LiveData field, then calls a decoded one-argument method on that object with the
        // observer. A Map.Entry result supplies the wrapper object as its value.
        Object holder = holderField.get(this);
        Method lookupMethod = holder.getClass().getDeclaredMethod(StringDecoder.decode(""), Object.class);
        lookupMethod.setAccessible(true);
        Object entry = lookupMethod.invoke(holder, observer);
        Object wrapper = null;
        if (entry instanceof Map.Entry) {
            wrapper = ((Map.Entry) entry).getValue();
        }
        if (wrapper != null) {
            // The target field is declared on the wrapper's superclass, so this lookup depends on
            // that class hierarchy.
            Field wrapperField = wrapper.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            wrapperField.setAccessible(true);
            Field liveDataField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
            liveDataField.setAccessible(true);
            wrapperField.set(wrapper, liveDataField.get(this));
            return;
        }
        // Reached when the lookup gave no entry or a null value; observe catches and prints this
        // exception.
        throw new NullPointerException(StringDecoder.decode(""));
    }

    @Override
    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<? super T> observer) {
        // Registration must come first, so that the reflective lookup can find an entry for this
        // observer.
        super.observe(lifecycleOwner, observer);
        try {
            syncVersion((Observer<T>) observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        // The same observer always maps to one wrapper, so a repeated observeForever passes the
        // same wrapper object to super again.
        if (!this.observerMap.containsKey(observer)) {
            this.observerMap.put(observer, new ObserverWrapper(observer));
        }
        super.observeForever(this.observerMap.get(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer registered;
        if (this.observerMap.containsKey(observer)) {
            registered = this.observerMap.remove(observer);
        } else {
            // Observers never passed to observeForever are removed as given; this covers those
            // added through observe.
            registered = observer;
        }
        super.removeObserver(registered);
    }
}
