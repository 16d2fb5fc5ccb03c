/*
 * Empty WupProtocol subclass whose class is the key HotFixConfig registers hot-fix calls under.
 */
package com.dallevex.mtp.hyhotfix.basic;

import com.dallevex.mtp.hyns.wup.WupProtocol;

public class HotFixWupProtocol extends WupProtocol {
}
