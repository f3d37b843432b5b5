// Stand-in for the module-switch SDK: switches filled from the pulled config, on until set.
package com.mod.is;

import java.util.EnumMap;
import java.util.Map;

public final class ModuleManager {
    private static final Map<ModuleId, Boolean> SWITCHES = new EnumMap<>(ModuleId.class);

    public static boolean isModuleEnable(ModuleId id) {
        return !Boolean.FALSE.equals(SWITCHES.get(id));
    }

    public static void setModuleEnable(ModuleId id, boolean enable) {
        SWITCHES.put(id, enable);
    }
}
