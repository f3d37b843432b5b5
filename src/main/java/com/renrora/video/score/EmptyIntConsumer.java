/*
 * A no-op Kotlin (Int) -> Unit singleton; invoke unboxes the argument as a Number and then
 * discards it.
 */
package com.renrora.video.score;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyIntConsumer extends Lambda implements Function1 {
    public static final EmptyIntConsumer INSTANCE = new EmptyIntConsumer();

    EmptyIntConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        accept(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void accept(int it) {
    }
}
