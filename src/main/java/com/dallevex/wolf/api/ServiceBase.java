/*
 * Gives each repository subclass the WolfUIServant obtained from NetworkService when the instance
 * is created.
 */
package com.dallevex.wolf.api;

import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.wolf.data.model.wolf.api.WolfUIServant;

public abstract class ServiceBase {

    private WolfUIServant servant = NetworkService.get(WolfUIServant.class);

    ServiceBase() {
    }

    protected WolfUIServant getServant() {
        return servant;
    }
}
