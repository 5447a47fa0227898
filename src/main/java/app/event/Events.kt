package app.event

/** Posted on the bus after login or payment, so that detail screens reload. */
data class RefreshBiddingDetailEvent(val refresh: Boolean)

/** Posted on login (true) and logout (false); the subscription list reloads or empties. */
data class RefreshSubListEvent(val isLogin: Boolean)

/** The WeChat pay result: code 0 paid, -1 failed, -2 cancelled. */
data class StatusMessage(val code: Int, val msg: String)

data class ModifyPasswordEvent(val success: Boolean)

data class PhoneChangedEvent(val phone: String)

data class ParamsEvent(val params: Map<String, Any?>)

/**
 * Carries no data; subscribers match it by class alone, since EventBus.toObservable filters by
 * type.
 */
class GetSearchFocusEvent

/** Asks the home list to apply the selected area; fragmentIndex is the tab that asked. */
data class ChangeAreaEvent(val fragmentIndex: Int)
