// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.bean;

/** The account a third-party sign-in comes from. */
public enum ThirdLoginOpenType {
    HY(1), QQ(2), WX(3), WB(4);

    private final int openType;

    ThirdLoginOpenType(int openType) {
        this.openType = openType;
    }

    public int getOpenType() {
        return openType;
    }
}
