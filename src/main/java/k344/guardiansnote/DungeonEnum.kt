/*
 * Describes each dungeon by its thumbnail drawable, its name and description string resources, and
 * the span of floors it covers. The floor spans read as inclusive, because each floorMin is one
 * past the previous entry's floorMax, so the spans from 0 to 10000 neither overlap nor leave gaps.
 * Dungeon0 is a short span of only floors 0 and 1. Dungeon1 runs from 2 to 500. From Dungeon2 on,
 * each entry n covers 500(n-1)+1 through 500n: Dungeon2 is 501–1000, and Dungeon3 is 1001–1500, so
 * floor 1250 falls in Dungeon3. The top is Dungeon20, ending at 10000. EnemyData uses
 * Dungeon0.floorMin as its default goal.
 */
package k344.guardiansnote

enum class DungeonEnum
(val thumbnailId: Int, val nameId: Int, val descriptionId: Int, val floorMin: Int, val floorMax: Int) {
    Dungeon0(R.drawable.thumb_dungeon_000, R.string.dungeon0, R.string.dungeon0Description,0,1),
    Dungeon1(R.drawable.thumb_dungeon_001, R.string.dungeon1, R.string.dungeon1Description,2,500),
    Dungeon2(R.drawable.thumb_dungeon_002, R.string.dungeon2, R.string.dungeon2Description,501,1000),
    Dungeon3(R.drawable.thumb_dungeon_003, R.string.dungeon3, R.string.dungeon3Description,1001,1500),
    Dungeon4(R.drawable.thumb_dungeon_004, R.string.dungeon4, R.string.dungeon4Description,1501,2000),
    Dungeon5(R.drawable.thumb_dungeon_005, R.string.dungeon5, R.string.dungeon5Description,2001,2500),
    Dungeon6(R.drawable.thumb_dungeon_006, R.string.dungeon6, R.string.dungeon6Description,2501,3000),
    Dungeon7(R.drawable.thumb_dungeon_007, R.string.dungeon7, R.string.dungeon7Description,3001,3500),
    Dungeon8(R.drawable.thumb_dungeon_008, R.string.dungeon8, R.string.dungeon8Description,3501,4000),
    Dungeon9(R.drawable.thumb_dungeon_009, R.string.dungeon9, R.string.dungeon9Description,4001,4500),
    Dungeon10(R.drawable.thumb_dungeon_010, R.string.dungeon10, R.string.dungeon10Description,4501,5000),
    Dungeon11(R.drawable.thumb_dungeon_011, R.string.dungeon11, R.string.dungeon11Description,5001,5500),
    Dungeon12(R.drawable.thumb_dungeon_012, R.string.dungeon12, R.string.dungeon12Description,5501,6000),
    Dungeon13(R.drawable.thumb_dungeon_013, R.string.dungeon13, R.string.dungeon13Description,6001,6500),
    Dungeon14(R.drawable.thumb_dungeon_014, R.string.dungeon14, R.string.dungeon14Description,6501,7000),
    Dungeon15(R.drawable.thumb_dungeon_015, R.string.dungeon15, R.string.dungeon15Description,7001,7500),
    Dungeon16(R.drawable.thumb_dungeon_016, R.string.dungeon16, R.string.dungeon16Description,7501,8000),
    Dungeon17(R.drawable.thumb_dungeon_017, R.string.dungeon17, R.string.dungeon17Description,8001,8500),
    Dungeon18(R.drawable.thumb_dungeon_018, R.string.dungeon18, R.string.dungeon18Description,8501,9000),
    Dungeon19(R.drawable.thumb_dungeon_019, R.string.dungeon19, R.string.dungeon19Description,9001,9500),
    Dungeon20(R.drawable.thumb_dungeon_020, R.string.dungeon20, R.string.dungeon20Description,9501,10000)
}
