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
    private Map<Observer, Observer> observerMap = new HashMap();

    StickyLiveData() {
    }

    // Copies a LiveData field value onto the observer's internal wrapper via reflection
    private void syncVersion(@NonNull Observer<T> observer) throws Exception {
        Field declaredField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this);
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(""), Object.class);
        declaredMethod.setAccessible(true);
        Object invoke = declaredMethod.invoke(obj, observer);
        Object obj2 = null;
        if (invoke instanceof Map.Entry) {
            obj2 = ((Map.Entry) invoke).getValue();
        }
        if (obj2 != null) {
            Field declaredField2 = obj2.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            declaredField2.setAccessible(true);
            Field declaredField3 = LiveData.class.getDeclaredField(StringDecoder.decode(""));
            declaredField3.setAccessible(true);
            declaredField2.set(obj2, declaredField3.get(this));
            return;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    @Override
    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<? super T> observer) {
        super.observe(lifecycleOwner, observer);
        try {
            syncVersion((Observer<T>) observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        if (!this.observerMap.containsKey(observer)) {
            this.observerMap.put(observer, new ObserverWrapper(observer));
        }
        super.observeForever((Observer) this.observerMap.get(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer observer2;
        if (this.observerMap.containsKey(observer)) {
            observer2 = (Observer) this.observerMap.remove(observer);
        } else {
            observer2 = observer;
        }
        super.removeObserver(observer2);
    }
}
