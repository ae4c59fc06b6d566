/*
 * Supplies a value on demand; BindingCommand uses it as its guard.
 */
package com.melrevia.duoyu.base.binding.command;

public interface BindingFunction<T> {
    /**
     * BindingCommand需要判断是否能执行命令的接口
     */
    T call();
}
