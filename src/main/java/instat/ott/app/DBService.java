/*
 * Wraps Realm reads, writes and deletes in RxJava 1 Observables. Every method opens the default
 * Realm instance as soon as it is called, not when subscribed. Each Observable-returning method
 * closes that instance through doOnUnsubscribe. Write and delete methods also begin a transaction
 * when subscribed and commit it just before closing, so changes are stored only when the
 * subscription ends. Query methods emit managed results from that instance, while getCopyListRealm
 * and getCopyObjRealm produce unmanaged copies.
 */
package instat.ott.app;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;

public class DBService {
    /**
     * Begins a transaction on subscribe and writes the object with insertOrUpdate as it is
     * emitted, replacing a stored object with the same primary key. It commits and then closes
     * when the subscription ends. The object passed in is emitted unchanged.
     */
    public <T extends RealmObject> Observable<T> setOrUpdate(T savedModel) {
        Realm realm = Realm.getDefaultInstance();
        // The outer just plus flatMap holds back the inner chain and its transaction hooks until a
        // subscriber arrives, so nothing is written before subscription.
        return Observable.just(savedModel).flatMap(realmObject ->
                Observable.just(realmObject).doOnSubscribe(realm::beginTransaction)
                        .doOnUnsubscribe(() -> {
                            // Commit has to come before close, because closing first would leave
                            // the open transaction uncommitted.
                            realm.commitTransaction();
                            realm.close();
                        })
                        .doOnNext(realm::insertOrUpdate));
    }
    /**
     * Emits every object whose field equals any one of the values in the array.
     */
    public <T extends RealmObject> Observable<RealmResults<T>> getAllByParamStringArray(Class<T> realmObjectClass, String field, String[] subscriptionPlanTypeId) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> {
                            return realm.where(c).in(field, subscriptionPlanTypeId).findAll();
                        }));
    }
    /**
     * Emits all objects whose boolean field equals param.
     */
    public <T extends RealmObject> Observable<RealmResults<T>> getAllByParamBoolean(Class<T> realmObjectClass, String field, boolean param) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> {
                            return realm.where(c).equalTo(field, param).findAll();
                        }));
    }
    /**
     * Emits all objects whose int field equals param.
     */
    public <T extends RealmObject> Observable<RealmResults<T>> getAllByParamInt(Class<T> realmObjectClass, String field, int param) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> {
                            return realm.where(c).equalTo(field, param).findAll();
                        }));
    }
    /**
     * Opens its own instance, copies the managed results into a plain list of unmanaged objects
     * and closes the instance before returning, so the copies stay readable without an open Realm.
     * The element type is unchecked, so T must match the results' class.
     */
    public <T> List<T> getCopyListRealm(RealmResults list){
        Realm realm = Realm.getDefaultInstance();
        List<T> listCopy = realm.copyFromRealm(list);
        realm.close();
        return listCopy;
    }
    /**
     * Single-object form of getCopyListRealm; the caller casts the returned RealmModel to its
     * concrete type.
     */
    public RealmModel getCopyObjRealm(RealmObject object){
        Realm realm = Realm.getDefaultInstance();
        RealmModel objCopy = realm.copyFromRealm(object);
        realm.close();
        return objCopy;
    }



    /**
     * Both conditions must hold: field equals the boolean param, and field2 differs from param2.
     */
    public <T extends RealmObject> Observable<RealmResults<T>> getAllByParamBooleanNoOneParam(Class<T> realmObjectClass, String field, boolean param,String field2,String param2) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> {
                            return realm.where(c).equalTo(field, param).notEqualTo(field2, param2).findAll();
                        }));
    }

    /**
     * Emits all objects whose string field differs from notEqualparam.
     */
    public <T extends RealmObject> Observable<RealmResults<T>> getAllByNotEqualParamString(Class<T> realmObjectClass, String field,String notEqualparam) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> {
                            return realm.where(c).notEqualTo(field, notEqualparam).findAll();
                        }));
    }

    /**
     * List form of setOrUpdate: the whole list is written in one transaction that commits when the
     * subscription ends, and the same list is emitted.
     */
    public <T extends RealmObject> Observable<List<T>> setOrUpdateArray(List<T> savedModel) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(savedModel).flatMap(realmObject ->
                Observable.just(realmObject).doOnSubscribe(realm::beginTransaction)
                        .doOnUnsubscribe(() -> {
                            realm.commitTransaction();
                            realm.close();
                        })
                        .doOnNext(realm::insertOrUpdate));
    }

    public <T extends RealmObject> Observable<RealmResults<T>> getAll(Class<T> realmObjectClass) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> realm.where(c).findAll()));
    }

    /**
     * Emits the number of stored objects of the class; getSize runs the same query.
     */
    public <T extends RealmObject> Observable<Long> getCount(Class<T> realmObjectClass) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> realm.where(c).count()));
    }

    /**
     * findFirst returns null when no object matches, so this emits null in that case rather than
     * erroring.
     */
    public <T extends RealmObject> Observable<T> getObjectByParamString(Class<T> realmObjectClass, String field, String param) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> realm.where(c).equalTo(field, param).findFirst()));
    }
    /**
     * Same as getObjectByParamString but matches an int field, and also emits null when nothing
     * matches.
     */
    public <T extends RealmObject> Observable<T> getObjectByParamInt(Class<T> realmObjectClass, String field, int param) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> realm.where(c).equalTo(field, param).findFirst()));
    }

    /**
     * The next id is one more than the largest value in column, or 1 when the table is empty and
     * max returns null; for example, stored ids 3 and 7 give 8.
     */
    public <T extends RealmObject> Observable<Integer> getAutoIncrementId(Class<T> realmObjectClass, String column) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> realm.where(c).max(column))
                        .map(id -> id != null ? (1 + id.intValue()) : 1));
    }

    /**
     * Deletes every object of the class inside one transaction and emits true when anything was
     * deleted, false when the table was already empty.
     */
    public <T extends RealmObject> Observable<Boolean> deleteAll(Class<T> realmObjectClass) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz).doOnSubscribe(realm::beginTransaction).doOnUnsubscribe(() -> {
                    realm.commitTransaction();
                    realm.close();
                })
                        .map(c-> realm.where(c).findAll().deleteAllFromRealm()));
    }

    /**
     * Deletes the emitted object inside a transaction, so it must be a managed Realm object. The
     * reference passed downstream then points at a deleted object.
     */
    public <T extends RealmObject> Observable<T> delete(T savedModel) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(savedModel).flatMap(realmObject ->
                Observable.just(realmObject).doOnSubscribe(realm::beginTransaction).doOnUnsubscribe(() -> {
                    realm.commitTransaction();
                    realm.close();
                }).doOnNext(item -> item.deleteFromRealm()));
    }

    /**
     * Deletes all objects whose field equals param in one transaction and emits whether any were
     * removed. deleteByParamString and deleteByParamInt work the same way for their field types.
     */
    public <T extends RealmObject> Observable<Boolean> deleteByParamBoolean(Class<T> realmObjectClass, String field, boolean param) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnSubscribe(realm::beginTransaction)
                        .doOnUnsubscribe(() -> {
                            realm.commitTransaction();
                            realm.close();
                        })
                        .map(c-> realm.where(c).equalTo(field,param).findAll().deleteAllFromRealm()));
    }

    public <T extends RealmObject> Observable<Boolean> deleteByParamString(Class<T> realmObjectClass, String field, String param) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnSubscribe(realm::beginTransaction)
                        .doOnUnsubscribe(() -> {
                            realm.commitTransaction();
                            realm.close();
                        }).map(c-> realm.where(c).equalTo(field,param).findAll().deleteAllFromRealm()));
    }
    public <T extends RealmObject> Observable<Boolean> deleteByParamInt(Class<T> realmObjectClass, String field, int param) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnSubscribe(realm::beginTransaction)
                        .doOnUnsubscribe(() -> {
                            realm.commitTransaction();
                            realm.close();
                        }).map(c-> realm.where(c).equalTo(field,param).findAll().deleteAllFromRealm()));
    }

    /**
     * Emits the number of stored objects of the class, committing nothing and closing the instance
     * on unsubscribe.
     */
    public <T extends RealmObject> Observable<Long> getSize(Class<T> realmObjectClass) {
        Realm realm = Realm.getDefaultInstance();
        return Observable.just(realmObjectClass).flatMap(clazz ->
                Observable.just(clazz)
                        .doOnUnsubscribe(realm::close)
                        .map(c-> realm.where(c).count()));
    }

}
