package database.dao;

import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;

import java.util.List;

/**
 * The points ledger's DAO: RoomDtaBase hands it out, RepairUserIntegralDao implements it.
 */
public interface UserIntegralDao {

    long insert(RepairUserIntegaral integral);

    List<RepairUserIntegaral> getAll();
}
