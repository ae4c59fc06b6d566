package com.melrevia.duoyu.ui.free.child;

class CardCollectActClosure4 implements Runnable {
    final CardCollectAct cardCollectAct;

    CardCollectActClosure4(CardCollectAct cardCollectAct) {
        this.cardCollectAct = cardCollectAct;
    }

    @Override
    public void run() {
        cardCollectAct.showChestOpenDialog();
    }
}
