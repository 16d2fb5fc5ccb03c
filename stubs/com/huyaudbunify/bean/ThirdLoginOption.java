// Stand-in for the maker's login SDK (com.huyaudbunify / com.hysdkproxy, not in the tree): a plain sign-in service that answers with a user made from the input.
package com.huyaudbunify.bean;

public class ThirdLoginOption {
    /** The user's id at the third party. */
    public String partnerUid;
    public String oauthType;
}
