/*
 * Holds shared session values such as token, language and login fields in one lazily created
 * instance through which every caller reads and writes them.
 */
package belritix.educaria.es.alexiaprofesores.domain.model.containers

class UserContainer private constructor(){
    /**
     * Every property starts null and stays null until some caller assigns it.
     */
    var token: String ?= null
    var language: Int ?= null
    var isPinEnabled: Boolean ?= null
    var appCode: String ?= null
    var nickname: String ?= null
    var password: String ?= null
    var nombreCentro: String ?= null
    var idCentro: Int ?= null

    private object Holder { val INSTANCE = UserContainer() }

    companion object {
        val instance: UserContainer by lazy { Holder.INSTANCE }
    }

    init {
        println("This ($this) is a singleton")
    }
}
