// Stand-in for the module-switch SDK's module ids.
package com.mod.is;

public enum ModuleId {
    NEWS,
    TAB_RECOMMEND_VIDEO_DRAW
}
