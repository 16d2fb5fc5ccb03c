/*
 * Casts each emitted item to UIGameActionResponse and passes it to handleGameAction, which does
 * nothing here unless overridden.
 */
package com.dallevex.wolf.api;

import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;

class GameActionObserver extends ErrorHandlingObserver {

    @Override
    public void onNext(Object o) {
        handleGameAction((UIGameActionResponse) o);
    }

    public void handleGameAction(UIGameActionResponse response) {
    }
}
