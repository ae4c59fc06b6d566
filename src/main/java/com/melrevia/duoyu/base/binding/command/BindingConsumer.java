package com.melrevia.duoyu.base.binding.command;

/**
 * 泛型带参数的命令
 */
public interface BindingConsumer<T> {
    /**
     * BindingCommand需要执行一个带一参数的方法时候，带参数接口
     */
    void call(T parameter);
}
