/*
 * Wraps one parameterless call that a BindingCommand runs on execute.
 */
package com.melrevia.duoyu.base.binding.command;

public interface BindingAction {
    /**
     * BindingCommand需要执行一个什么操作的接口，其实包装的就是一个方法的调用
     */
    void call();
}
