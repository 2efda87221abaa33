/*
 * Holds the IMessageEntity DAO for one greenDAO session, built from the config map a
 * MessageDaoMaster prepared. It clones that config so the session has its own identity scope of
 * cached entities.
 */
package com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao;

import com.dalribex.multiuseryu2le.mvp.model.entity.IMessageEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageDaoSession extends AbstractDaoSession {

    private final DaoConfig iMessageEntityDaoConfig;

    private final IMessageEntityDao messageEntityDao;

    public MessageDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // This relies on MessageDaoMaster having registered IMessageEntityDao; cloning keeps this
        // session's identity scope separate from other sessions built from the same map.
        iMessageEntityDaoConfig = daoConfigMap.get(IMessageEntityDao.class).clone();
        iMessageEntityDaoConfig.initIdentityScope(type);

        messageEntityDao = new IMessageEntityDao(iMessageEntityDaoConfig, this);

        // Registering the DAO under the entity class lets the session's generic entity methods
        // find it.
        registerDao(IMessageEntity.class, messageEntityDao);
    }

    public void clearIdentityScope() {
        // Empties this session's cached entities, so later loads read rows from the database
        // again.
        iMessageEntityDaoConfig.clearIdentityScope();
    }

    public IMessageEntityDao getIMessageEntityDao() {
        return messageEntityDao;
    }

}
