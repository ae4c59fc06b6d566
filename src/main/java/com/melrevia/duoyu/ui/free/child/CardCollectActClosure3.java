package com.melrevia.duoyu.ui.free.child;

class CardCollectActClosure3 implements Runnable {
    final CardCollectAct cardCollectAct;

    CardCollectActClosure3(CardCollectAct cardCollectAct) {
        this.cardCollectAct = cardCollectAct;
    }

    @Override
    public void run() {
        cardCollectAct.showChestOpenDialog();
    }
}
