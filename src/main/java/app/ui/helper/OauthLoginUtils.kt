/*
 * Wraps the JVerificationInterface calls in a single object that takes its Context from AppConfig
 * and writes every result to the error log under the OauthLoginUtils tag. initVerification turns
 * SDK debug mode off and starts the SDK. isVerifyInitialized and isVerifyEnabled report its state,
 * and startPreLogin requests a pre-login; both callbacks only log their code and message.
 */
package app.ui.helper

import cn.jiguang.verifysdk.api.JVerificationInterface
import app.chat.util.Logger
import app.chat.config.AppConfig

object OauthLoginUtils {

    fun logResult(code: Int, message: String) {
        Logger.error("OauthLoginUtils", "$code       $message")
    }

    private fun logPreLoginResult(code: Int, message: String) {
        Logger.error("OauthLoginUtils", "preLogin  $code       $message")
    }

    fun isVerifyEnabled(): Boolean {
        val checkVerifyEnable = JVerificationInterface.checkVerifyEnable(AppConfig.getContext())
        Logger.error("OauthLoginUtils", "checkVerifyEnable $checkVerifyEnable")
        return checkVerifyEnable
    }

    fun initVerification() {
        JVerificationInterface.setDebugMode(false)
        JVerificationInterface.init(AppConfig.getContext(), 7000) { code, message ->
            logResult(code, message)
        }
    }

    fun isVerifyInitialized(): Boolean {
        val isInitSuccess = JVerificationInterface.isInitSuccess()
        Logger.error("OauthLoginUtils", "isInitSuccess $isInitSuccess")
        return isInitSuccess
    }

    fun startPreLogin() {
        JVerificationInterface.preLogin(AppConfig.getContext(), 4000) { code, message ->
            logPreLoginResult(code, message)
        }
    }
}
