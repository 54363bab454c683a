/*
 * Callback contract that receives an Auth.LoginRsp when a login completes.
 */
package com.teldaren.com.business.login

import pbauth.Auth

interface OnLoginListener {
    fun onLogin(response: Auth.LoginRsp)
}
