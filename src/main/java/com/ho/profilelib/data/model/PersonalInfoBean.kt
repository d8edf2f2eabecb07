/*
 * Serializable container for a nullable UserBean and a list of InfosBean entries that starts empty
 * rather than null.
 */
package com.ho.profilelib.data.model

import java.io.Serializable
import java.util.ArrayList

class PersonalInfoBean:Serializable {

    var user: UserBean? = null
    var infos: ArrayList<InfosBean> = arrayListOf()

    override fun toString(): String {
        return "PersonalInformationBean(user=$user, infos=$infos)"
    }


}
