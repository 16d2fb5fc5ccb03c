/*
 * Checks that the registry's NIGHTMARE role reports itself as on the wolf side.
 */
package com.dallevex.wolf.entity;

import static org.junit.Assert.assertTrue;

import com.dallevex.wolf.game.RoleRegistry;

import org.junit.Test;

public class RoleTest {
    @Test
    public void theNightmareIsOnTheWolfSide() {
        assertTrue(RoleRegistry.getInstance().getRole(Role.Type.NIGHTMARE).isWolfRace());
    }
}
