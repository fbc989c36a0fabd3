/*
 * Holds shared game state as a singleton plus static fields: mode, status, object pools and a
 * clock-seeded Random read by other classes. It also keeps per-run counters for distance, coins,
 * waves and spawns. initGame resets a run, calcDistance advances distance and times bonus and
 * shield drops, and getSpawnItem and getPattern choose lanes and items. CalcSpawn,
 * CalcSpawnBalance and isSpawnable bound each wave, which CalcWave advances. prepareManager must
 * run before loadGameData or saveGameData, which keep the best distance, coins and score in
 * SharedPreferences. createPool must run before resetPool or calcDistance, since both use the
 * pools.
 */
package com.melnelin.braveraiderrun2;

import android.content.SharedPreferences;

import java.util.Random;

import org.andengine.ui.activity.BaseGameActivity;

public class GameManager
{
    public static enum GameMode {
        NORMAL_MODE,
        BONUS_MODE,
        SHIELD_MODE
    }
    public static enum GameStatus {
        GAME_INIT,      // initial status
        GAME_GETREADY,
        GAME_STARTED,
        GAME_PAUSED,
        GAME_OVER      // game over
    }

    public static enum GameSpawn {
        COIN    ,
        BONUS   ,
        SHIELD  ,
        ENEMY   ,
        ENEMY1  ,
        NONE
    }

    public static EnemyPool m_EnemyPool;
    public static RockPool m_RockPool;
    public static CoinPool m_CoinPool;

    public static GameMode m_nGameMode = GameMode.NORMAL_MODE;
    public static GameStatus m_nGameStatus = GameStatus.GAME_INIT;

    public static GameSpawn m_nGameSpawn;

    /**
     * Seeded from the clock, so spawn choices differ between launches.
     */
    public static Random m_Random = new Random(System.currentTimeMillis());

    private static final GameManager INSTANCE = new GameManager();
    private BaseGameActivity m_Context;

    /**
     * Set just before an item is obtained from the coin pool: here to BONUS or SHIELD, and in
     * EnemySprite to COIN.
     */
    public GameSpawn m_nCoinType;

    /**
     * m_nSpawnMax is the wave's total, m_nSpawnCount how many have spawned so far, and
     * m_nSpawnBalance how many are still to be counted off.
     */
    private int m_nSpawnMax;
    private int m_nSpawnCount;
    private int m_nSpawnBalance;

    private int m_nGameDistCount;
    private int m_nGameScore;
    private int m_nGameCoinCount;
    private int m_nGameWave;

    private int m_nHighDistCount = 0;
    private int m_nHighCoinCount = 0;
    private int m_nHighScore = 0;

    /**
     * Step counter for getPattern, cycling 1 to 32; calcDistance zeroes it when a bonus item
     * drops.
     */
    private int m_nBonusCount;
    private int m_nDirection;

    private int m_nBonusModeDelay;
    private int m_nShieldModeDelay;

    public int m_nSpawnSpeedDelay;

    public float m_nGameSpeed;

    public int m_nSpawnSpeed;

    public int m_nBonusModeDuration = 8;
    public int m_nShieldModeDuration = 8;

    private final int BONUS_MODE_DELAY      = 25*10;   // distance ticks between Bonus items
    private final int SHIELD_MODE_DELAY     = 25*4;    // distance ticks between Shield items

    private final float MIN_GAME_SPEED  = 11.0f;
    private final int MIN_SPAWN_SPEED   = 20;
    private final int SPAWN_STEP        = 20;

    public int m_nLane = 1;//[0,1,2]
    private int m_nWaitCycle = 0;//[3,4]
    /**
     * How many obstacles or targets in a row getSpawnItem has placed; three of one kind forces the
     * other.
     */
    private int m_nObstacleCount = 0;
    private int m_nTargetCount = 0;
    /**
     * True while an obstacle is pending, which stops getSpawnItem from choosing a new item until
     * it spawns.
     */
    private boolean m_bObstacle = false;

    public static void prepareManager(BaseGameActivity pContext) {
        getInstance().m_Context = pContext;
    }
    public static GameManager getInstance() {
        return INSTANCE;
    }
    GameManager() {}

    // initial game variables
    public void initGame()
    {
        m_nGameMode     = GameMode.NORMAL_MODE;
        m_nGameStatus = GameStatus.GAME_INIT;

        m_nGameDistCount        = 0;
        m_nGameCoinCount        = 0;
        m_nGameScore            = 0;

        m_nGameWave             = 1;
        // Wave 1 gives 1 * 20 + 20 = 40 spawns, and each later wave adds 20.
        m_nSpawnMax             = m_nGameWave * SPAWN_STEP + SPAWN_STEP;//40
        m_nSpawnBalance         = m_nSpawnMax;
        m_nSpawnCount           = 0;

        m_nBonusCount           = 0;
        m_nDirection            = 1;
        m_nBonusModeDelay       = 0;
        m_nShieldModeDelay      = 0;
        m_nSpawnSpeedDelay      = 0;
        m_nGameSpawn            = GameSpawn.NONE;
        m_nCoinType             = GameSpawn.COIN;

        // Negative, matching the negative Y motion enemies need to pass the -70 line.
        m_nGameSpeed = -MIN_GAME_SPEED;
        m_nSpawnSpeed = MIN_SPAWN_SPEED;

        m_nLane = 1;
        m_nWaitCycle = 0;
        m_nObstacleCount = 0;
        m_nTargetCount = 0;
        m_bObstacle = false;
    }

    public void createPool()
    {
        m_CoinPool = new CoinPool();
        m_CoinPool.batchAllocatePoolItems(60);
        m_EnemyPool = new EnemyPool();
        m_EnemyPool.batchAllocatePoolItems(30);
        m_RockPool = new RockPool();
        m_RockPool.batchAllocatePoolItems(20);
    }
    public void resetPool() {
        m_CoinPool.onHandleRecycleAll();
        m_EnemyPool.onHandleRecycleAll();
        m_RockPool.onHandleRecycleAll();
        // Enemies cleared here never pass the player to lower the balance, so they spawn again.
        m_nSpawnCount = m_nSpawnMax - m_nSpawnBalance;
    }

    /**
     * Steps a 32-call cycle: calls 1-6 set lane 1, 7-12 lane 2, 13-18 lane 0 and 19-24 lane 1,
     * each returning 1, while calls 25-32 leave the lane alone and return 3. The modulo before the
     * increment wraps 32 back to 1.
     */
    public int getPattern() {
        int nEnemy = 1;
        m_nBonusCount %= 32;
        if ((++m_nBonusCount) <= 24){
            if (m_nBonusCount <= 6){
                m_nLane = 1;
            }else if (m_nBonusCount <= 12){
                m_nLane = 2;
            }else if (m_nBonusCount <= 18){
                m_nLane = 0;
            }else{
                m_nLane = 1;
            }
        }else{
            nEnemy = 3;
        }
        return nEnemy;
    }

    /**
     * Runs one step of the spawn schedule and returns ENEMY, ENEMY1 or NONE, keeping the result in
     * m_nGameSpawn.
     */
    public GameSpawn getSpawnItem(int nPlayerLane) {
        m_nGameSpawn            = GameSpawn.NONE;
        // A new item is chosen only when no obstacle is pending and the wait has run out. A coin
        // flip picks obstacle or target, but after three of one kind the other is forced and both
        // counts reset, which also puts it in the player's lane.
        if (m_bObstacle==false && m_nWaitCycle <= 0){
            m_bObstacle = m_Random.nextBoolean();
            if (m_bObstacle && m_nObstacleCount>=3){
                m_bObstacle = false;
                m_nObstacleCount = m_nTargetCount = 0;
            }
            else if (!m_bObstacle && m_nTargetCount>=3){
                m_bObstacle = true;
                m_nObstacleCount = m_nTargetCount = 0;
            }

            int nNextLane;
            int nLane = m_nLane;
            if (m_bObstacle){//Obstacle
                // The first item of a streak goes in the player's lane; later ones step one lane
                // left or right with wrap-around, so 2 + 1 becomes 0 and 0 - 1 becomes 2.
                if (m_nObstacleCount == 0){
                    nLane = nPlayerLane;
                }else{
                    if (m_Random.nextBoolean())
                        nNextLane = nLane + 1;
                    else
                        nNextLane = nLane - 1;
                    if (nNextLane > 2)
                        nNextLane = 0;
                    if (nNextLane < 0)
                        nNextLane = 2;
                    nLane = nNextLane;
                }
            }
            else{//Target
                if (m_nTargetCount == 0){
                    nLane = nPlayerLane;
                }else{
                    if (m_Random.nextBoolean())
                        nNextLane = nLane + 1;
                    else
                        nNextLane = nLane - 1;
                    if (nNextLane > 2)
                        nNextLane = 0;
                    if (nNextLane < 0)
                        nNextLane = 2;
                    nLane = nNextLane;
                }
            }
            m_nLane = nLane;
            // The wait is decremented in this same call, so an obstacle returns ENEMY on the
            // fourth call counting this one and a target returns ENEMY1 on the third; the calls in
            // between return NONE.
            m_nWaitCycle = m_bObstacle?4:3;
        }
        if (m_bObstacle){
            m_nWaitCycle--;
            if (m_nWaitCycle<=0){
                m_nGameSpawn = GameSpawn.ENEMY;
                m_nObstacleCount++;
                m_nTargetCount = 0;
                // Clearing the flag with the wait at 0 lets the next call choose again; targets
                // never set the flag, so their wait alone holds off a new choice.
                m_bObstacle = false;
            }
        }
        else {
            m_nWaitCycle--;
            if (m_nWaitCycle<=0){
                m_nGameSpawn = GameSpawn.ENEMY1;
                m_nObstacleCount = 0;
                m_nTargetCount++;
            }
        }
        return m_nGameSpawn;
    }

    /**
     * Returns true once for an ENEMY1 result and clears it to NONE, so a second check in the same
     * step returns false.
     */
    public boolean isObstacleReady() {
        boolean nResult = false;
        if (m_nGameSpawn == GameSpawn.ENEMY1) {
            m_nGameSpawn = GameSpawn.NONE;
            nResult = true;
        }
        return nResult;
    }

    public boolean isCoinReady() {
        boolean nResult = false;
        if (m_nGameSpawn == GameSpawn.COIN) {
            m_nGameSpawn = GameSpawn.NONE;
            nResult = true;
        }
        return nResult;
    }

    public void calcDistance()
    {
        m_nGameDistCount = Math.min(m_nGameDistCount + 1, 999999);

        // Both timers advance only in normal mode, so they pause during bonus or shield mode. The
        // bonus timer fires every 250th tick, while the shield timer advances only on ticks
        // without a bonus drop and fires every 100th of those.
        if (m_nGameMode == GameMode.NORMAL_MODE) {
            m_nBonusModeDelay = (m_nBonusModeDelay + 1) % BONUS_MODE_DELAY;
            if (m_nBonusModeDelay == 0)
            {
                m_nBonusCount = 0;
                m_nCoinType = GameSpawn.BONUS;
                m_CoinPool.obtainPoolItem();
            }
            else {
                // Calculate the Shield item
                m_nShieldModeDelay = (m_nShieldModeDelay + 1) % SHIELD_MODE_DELAY;
                if (m_nShieldModeDelay == 0)
                {
                    m_nCoinType = GameSpawn.SHIELD;
                    m_CoinPool.obtainPoolItem();
                }
            }
        }
    }
    public void calcCoin()
    {
        m_nGameCoinCount = Math.min(m_nGameCoinCount + 1, 999999);
    }
    /**
     * Wave 2 gives 2 * 20 + 20 = 60 spawns; the balance refills and the spawn count restarts at 0.
     */
    public void CalcWave()
    {
        m_nGameWave = Math.min(m_nGameWave + 1, 999999);
        m_nSpawnMax = m_nGameWave * SPAWN_STEP + SPAWN_STEP;
        m_nSpawnBalance = m_nSpawnMax;
        m_nSpawnCount = 0;
    }
    public int CalcSpawn()
    {
        m_nSpawnCount = Math.min(m_nSpawnCount + 1, 999999);
        return m_nSpawnCount;
    }
    /**
     * Floors at 0, so it keeps returning 0 once a wave's balance is used up.
     */
    public int CalcSpawnBalance()
    {
        m_nSpawnBalance = Math.max(m_nSpawnBalance-1, 0);
        return m_nSpawnBalance;
    }
    public int getDistance() {
        return m_nGameDistCount;
    }
    public int getCoin() {
        return m_nGameCoinCount;
    }
    public int getWave() {
        return m_nGameWave;
    }
    public boolean isSpawnable()
    {
        return (m_nSpawnCount < m_nSpawnMax);
    }
    public int getScore() {
        // Coins count double, so 500 distance and 30 coins give 560. updateGameData copies this
        // stored value, so getScore must run first for it to be current.
        m_nGameScore = Math.min(m_nGameDistCount + m_nGameCoinCount * 2, 999999);
        return m_nGameScore;
    }
    public int getHighDistance() {
        return m_nHighDistCount;
    }
    public int getHighCoin() {
        return m_nHighCoinCount;
    }
    public int getHighScore() {
        return m_nHighScore;
    }

    public void loadGameData()
    {
        // Missing keys read as 0; mode 0 is private access.
        SharedPreferences pGameData = m_Context.getSharedPreferences("GameManager", 0);
        m_nHighDistCount = pGameData.getInt("distcount", 0);
        m_nHighCoinCount = pGameData.getInt("coincount", 0);
        m_nHighScore = pGameData.getInt("score", 0);
    }

    /**
     * Copies the current run into the best values without comparing them.
     */
    public void updateGameData()
    {
        m_nHighDistCount = m_nGameDistCount;
        m_nHighCoinCount = m_nGameCoinCount;
        m_nHighScore = m_nGameScore;
    }

    public void saveGameData()
    {
        SharedPreferences pGameData = m_Context.getSharedPreferences("GameManager", 0);
        SharedPreferences.Editor pEditor = pGameData.edit();
        // Clearing first leaves only the three keys written below; commit writes them
        // synchronously.
        pEditor.clear();
        pEditor.putInt("distcount", m_nHighDistCount);
        pEditor.putInt("coincount", m_nHighCoinCount);
        pEditor.putInt("score", m_nHighScore);
        pEditor.commit();
    }
}
