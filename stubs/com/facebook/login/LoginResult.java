// Stand-in for the Facebook SDK's LoginResult: FacebookAPI reads nothing from it.
package com.facebook.login;

public class LoginResult {
}
