/*
 * Keeps one cached user and one cached list of done exercises, each loaded lazily from the first
 * matching Realm record, and writes every change back through copyToRealmOrUpdate inside a Realm
 * transaction. Profile and pro changes also push analytics properties and call the registered
 * listeners with the current user before running the caller's completion. Saved recipe and
 * exercise ids are edited without notifying listeners. Done exercises keep one date per exercise
 * id, and ids are matched ignoring case.
 */
package it.ralrotia.android.service

import io.realm.Realm
import it.ralrotia.android.R
import it.ralrotia.android.core.support.UserProperty
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.model.user.BomberUser
import it.ralrotia.android.model.user.ExerciseDone
import it.ralrotia.android.model.user.ExerciseDoneList
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.util.RealmUtility
import it.ralrotia.android.util.ResourceUtility
import java.util.Date

object UserService {

    /**
     * Backing field for user. It stays null until a read finds a stored record or createUser
     * assigns a new one.
     */
    private var _user: BomberUser? = null
    private var exerciseDoneList: ExerciseDoneList? = null

    private val userChangeCallbacks = ArrayList<(BomberUser) -> Unit>()

    /**
     * While nothing is cached, the getter repeats the Realm query on every read. The setter
     * notifies listeners only when it replaces an already cached user. For a first user, saveUser
     * does the notifying.
     */
    var user: BomberUser?
        private set(value) {
            val oldUser = _user
            _user = value
            if (oldUser != null) {
                this.processUserChangeCallbacks()
            }
        }
        get() {
            if (_user == null) {
                _user = RealmUtility.getRealmInstance().where(BomberUser::class.java).findFirst()
            }
            return _user
        }

    fun addUserChangeCallback(callback: (BomberUser) -> Unit) {
        userChangeCallbacks.add(callback)
    }

    fun removeUserChangeCallback(callback: (BomberUser) -> Unit) {
        userChangeCallbacks.remove(callback)
    }

    /**
     * Each callback gets the user read again through the getter. When there is no user, no
     * callback runs.
     */
    fun processUserChangeCallbacks() {
        userChangeCallbacks.forEach { callback ->
            user?.also { callback(it) }
        }
    }

    /**
     * Falls back to the placeholder string resource when no user exists.
     */
    val userName: String
        get() = user?.name ?: ResourceUtility.getString(R.string.user_placeholder)

    fun isInitialized(): Boolean {
        return user != null
    }

    fun add(recipe: Recipe) {
        // Skipping ids already present keeps each recipe id in the list at most once.
        if (user?.recipes?.contains(recipe.id) == true) return

        user?.also {
            RealmUtility.getRealmInstance().executeTransaction { realm ->
                it.recipes.add(recipe.id)
                realm.copyToRealmOrUpdate(it)
            }
        }
    }

    fun remove(recipe: Recipe) {
        // The contains check is false only when both the user and the list exist. A null user
        // passes on to the next line, where the elvis return exits.
        if (user?.recipes?.contains(recipe.id) == false) return
        val index = user?.recipes?.indexOf(recipe.id) ?: return
        // The -1 guard covers an id that is not in the list.
        if (index == -1) return

        user?.also {
            RealmUtility.getRealmInstance().executeTransaction { realm ->
                it.recipes.removeAt(index)
                realm.copyToRealmOrUpdate(it)
            }
        }
    }

    fun add(exercise: Exercise) {
        if (user?.exercises?.contains(exercise.id) == true) return

        user?.also {
            RealmUtility.getRealmInstance().executeTransaction { realm ->
                it.exercises.add(exercise.id)
                realm.copyToRealmOrUpdate(it)
            }
        }
    }

    fun remove(exercise: Exercise) {
        if (user?.exercises?.contains(exercise.id) == false) return
        val index = user?.exercises?.indexOf(exercise.id) ?: return
        if (index == -1) return

        user?.also {
            RealmUtility.getRealmInstance().executeTransaction { realm ->
                it.exercises.removeAt(index)
                realm.copyToRealmOrUpdate(it)
            }
        }
    }

    /**
     * For an existing user this edits in place. A null gender keeps the stored gender, so
     * createUser("Ann", null) on an existing user changes only the name.
     */
    fun createUser(name: String, gender: Gender?, completion: () -> Unit) {
        if (user != null) {
            editUser(name, gender, completion)
            return
        }
        user = BomberUser(name, gender)
        saveUser(null, completion)
    }

    /**
     * The realm of this transaction is passed on, so saveUser writes and notifies inside it
     * instead of opening a second transaction.
     */
    private fun editUser(name: String?, gender: Gender?, completion: () -> Unit) {
        RealmUtility.getRealmInstance().executeTransaction { realm ->
            name?.also { user?.name = name }
            gender?.also { user?.gender = gender }
            // saveUser logs the user and calls completion once.
            saveUser(realm, completion)
        }
    }

    /**
     * In both branches the logging, the listeners and the completion run inside the transaction,
     * before it commits. With no user, completion is never called.
     */
    private fun saveUser(realm: Realm? = null, completion: () -> Unit) {
        user?.also {
            if (realm != null) {
                realm.copyToRealmOrUpdate(it)
                log(user)
                processUserChangeCallbacks()
                completion()
            } else {
                RealmUtility.getRealmInstance().executeTransaction { realmInstance ->
                    realmInstance.copyToRealmOrUpdate(it)
                    log(user)
                    processUserChangeCallbacks()
                    completion()
                }
            }
        }
    }

    /**
     * Uses the same sequence as saveUser: set the flag, persist, log, notify, complete. Nothing
     * happens, completion included, when there is no user.
     */
    fun becomePro(completion: () -> Unit) {
        user?.also {
            RealmUtility.getRealmInstance().executeTransaction { realm ->
                it.pro = true
                realm.copyToRealmOrUpdate(it)
                log(user)
                processUserChangeCallbacks()
                completion()
            }
        }
    }

    fun removePro(completion: () -> Unit) {
        user?.also {
            RealmUtility.getRealmInstance().executeTransaction { realm ->
                it.pro = false
                realm.copyToRealmOrUpdate(it)
                log(user)
                processUserChangeCallbacks()
                completion()
            }
        }
    }

    /**
     * A redeem code counts as well as the stored flag. For example, pro = false with
     * SessionService.validRedeemCode true returns true.
     */
    fun isPro(): Boolean {
        val isPro = user?.pro == true || SessionService.validRedeemCode
        return isPro
    }

    /**
     * The parameter shadows the user property. The pro flag is sent as the text "true" or "false".
     */
    fun log(user: BomberUser?) {
        user?.also {
            AnalyticsLogger.set(user.pro.toString(), UserProperty.Pro)
            AnalyticsLogger.set(user.gender.userProperty(), UserProperty.Gender)
        }
    }

    // Done exercises
    private fun getExerciseDoneList(): ExerciseDoneList? {
        // Cached the same lazy way as the user. The query repeats on each call until a list
        // exists.
        if (exerciseDoneList == null) {
            exerciseDoneList = RealmUtility.getRealmInstance().where(ExerciseDoneList::class.java).findFirst()
        }
        return exerciseDoneList
    }

    /**
     * Returns the last done date for the id, or null if it was never recorded. Callers treat a
     * non-null date as done.
     */
    fun isExerciseDone(id: String) : Date? {
        return getExerciseDoneList()?.exercises?.find { exerciseDone ->  exerciseDone.exerciseId.equals(id, ignoreCase = true) }?.lastDoneDate
    }

    fun setExerciseDone(id: String) {
        val doneList = getExerciseDoneList()
        doneList?.also {
            // Matching ignores case, so after "Run" is recorded, setExerciseDone("run") refreshes
            // that entry's date instead of adding a second entry.
            if (isExerciseDone(id) != null) {
                // already done, update date
                RealmUtility.getRealmInstance().executeTransaction { realm ->
                    val exercise = doneList.exercises.find { e -> e.exerciseId.equals(id, ignoreCase = true) }
                    exercise?.lastDoneDate = Date()
                    realm.copyToRealmOrUpdate(doneList)
                }
            } else {
                val doneEx: ExerciseDone = ExerciseDone(id, Date())
                // never done, add it to the list
                RealmUtility.getRealmInstance().executeTransaction { realm ->
                    doneList.exercises.add(doneEx)
                    realm.copyToRealmOrUpdate(doneList)
                }
            }
        } ?: run {
            // create realm object if not exists
            createExerciseDoneList(id)
        }
    }

    /**
     * Reached only when no list is stored yet. The cache is set inside the transaction, so later
     * calls skip the query.
     */
    private fun createExerciseDoneList(id: String) {
        val list = ExerciseDoneList()
        val doneEx: ExerciseDone = ExerciseDone(id, Date())
        RealmUtility.getRealmInstance().executeTransaction { realm ->
            list.exercises.add(doneEx)
            exerciseDoneList = list
            realm.copyToRealmOrUpdate(list)
        }
    }

}
