/*
 * Runnable wrapper that calls showChestOpenDialog on the CardCollectAct it was built with, so the
 * dialog opens whenever the task is run.
 */
package com.melrevia.duoyu.ui.free.child;

class ChestOpenDialogTask implements Runnable {
    final CardCollectAct cardCollectAct;

    ChestOpenDialogTask(CardCollectAct cardCollectAct) {
        this.cardCollectAct = cardCollectAct;
    }

    @Override
    public void run() {
        cardCollectAct.showChestOpenDialog();
    }
}
