/*
 * Runs either a no-argument action or a one-argument consumer, optionally behind a guard. Each
 * constructor fills only one of the two targets. execute() fires only the action and execute(T)
 * only the consumer, so calling the wrong overload does nothing. Both overloads ask the guard
 * first.
 */
package com.melrevia.duoyu.base.binding.command;

public class BindingCommand<T> {
    private BindingAction execute;
    /**
     * 带参数的命令
     */
    private BindingConsumer<T> consumer;
    private BindingFunction<Boolean> canExecute;//判断命令是否可以被执行


    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute = canExecute;
    }

    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute) {
        this.consumer = consumer;
        this.canExecute = canExecute;
    }

    /**
     * 执行无参命令
     */
    public void execute() {
        if (execute != null && canExecute()) {
            execute.call();
        }
    }

    /**
     * 执行有参命令
     */
    public void execute(T parameter) {
        if (consumer != null && canExecute()) {
            consumer.call(parameter);
        }
    }

    /**
     * @return 是否可以执行
     */
    private boolean canExecute() {
        if (canExecute == null) {
            return true;
        }
        return canExecute.call();
    }
}
