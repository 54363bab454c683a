package com.teldaren.com.tools.openinstall

/**
 * The install parameters an invite link carries (JSON in OpenInstall's AppData.data).
 */
data class OpenInstallBean(val inviteCode: String = "", val agentCode: String = "")
