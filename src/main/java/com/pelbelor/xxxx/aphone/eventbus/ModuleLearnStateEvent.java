/*
 * Carries a module type and a learn state. The static post helper builds an instance and posts it
 * on greenrobot's default EventBus, so callers need no bus reference.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**模块的学习状态的更改
 */
public class ModuleLearnStateEvent {
    //模块type
    public int moduleType;

    //学习状态
    public int learnState;

    public ModuleLearnStateEvent(int module_type, int learn_state) {
        moduleType = module_type;
        learnState = learn_state;
    }

    /**
     * 发送学习状态更改事件
     */
    public static void post(int module_type, int learn_state) {
        de.greenrobot.event.EventBus.getDefault().post(new ModuleLearnStateEvent(module_type, learn_state));
    }
}
