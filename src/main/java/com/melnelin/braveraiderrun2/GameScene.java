/*
 * Builds and runs the in-game screen: three ground strips and four rows of trees, the player,
 * bullet box, coin and distance boxes, a timed progress bar, wave banners and a shooting line.
 * GameManager.m_nGameStatus is the shared state that ties it together: initScene sets GET READY, a
 * touch then calls showWaveBegin, which pauses until its banner ends and then sets STARTED, and
 * showWaveComplete pauses again, runs CalcWave and chains back into showWaveBegin.
 * onSceneTouchEvent acts according to that status, and showGameMode switches
 * GameManager.m_nGameMode for a timed bonus or shield period. createScene must run before
 * initScene, because initScene uses the sprites it creates.
 */
package com.melnelin.braveraiderrun2;

import org.andengine.entity.IEntity;
import org.andengine.entity.clip.ClipEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseStrongOut;

import android.view.MotionEvent;

import com.melnelin.braveraiderrun2.GameManager.GameMode;
import com.melnelin.braveraiderrun2.GameManager.GameStatus;
import com.melnelin.braveraiderrun2.PlayerSprite.PlayerAction;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

	/**
	 * Horizontal drag distance in scene units that counts as a swipe; e.g. a touch going down at
	 * x=100 and moving to x=131 (31) moves the player right, while moving to x=120 (20) does
	 * nothing.
	 */
	private static final float MINIMUM_TOUCH_LENGTH_TO_SLIDE_DEFAULT = 30f;
	/**
	 * Y of the shooting line; only touches with a y above this value can fire, and createScene
	 * draws a Line at the same height.
	 */
	private final float      SHOOTING_AREA = 300.0f;
	
	public	GroundSprite[]	m_GroundSprite;						// 배경용 땅
	public	Sprite				m_GuideSprite;						// 게임가이드
	public	Sprite				m_StartButton;						// 시작버튼
	public	PlayerSprite		m_PlayerSprite;						// 플레이어
	public	BulletBoxSprite	m_BulletBoxSprite;					// 총알 박스
	public	Sprite         	m_TargetSprite;						// 타겟 스프라이트
	public	Text				m_DistText;							// 플레이어별 달린거리
	public	Text				m_CoinText;							// 코인개수
	public	TiledSprite			m_ProgressbarColorSprite;		// 시간표시 그라데이션 바
	public	TiledSprite			m_ProgressbarSprite;				// 시간표시 바
	public	ClipEntity			m_ClipEntity;						// 시간 클리핑 엔티티
	public   AnimatedSprite	m_ProgressbarClockSprite;		// 시간표시 바 시계 아이콘
	public	Sprite				m_FlareSprite;						// 플레어
	public	Text				m_WaveBeginText;					// 게임시작 텍스트
	public	Text				m_WaveCompleteText;
	/**
	 * Set once the current touch has produced a move, so one drag moves the player at most one
	 * step; each ACTION_DOWN clears it.
	 */
	private boolean			m_bSwipe;							// 화면 스와이프
	/**
	 * X where the current touch went down; the swipe distance is always measured from here, not
	 * from the previous move event.
	 */
	private float				m_nStartSwipe;						// 스와이프 시작
	
	@Override
	public void createScene() {
		// 배경색깔 설정
		getBackground().setColor(137.0f / 255, 136.0f / 255, 51.0f / 255);
		
		// The three strips sit 425 units apart (200, 625, 1050), and GroundSprite moves any strip
		// that falls below -250 back up to 1025.
		m_GroundSprite = new GroundSprite[3];
		m_GroundSprite[0] = new GroundSprite(240, 200, ResourceManager.getInstance().myGroundTextureRegion, m_VBOM);
		m_GroundSprite[1] = new GroundSprite(240, 625, ResourceManager.getInstance().myGroundTextureRegion, m_VBOM);
		m_GroundSprite[2] = new GroundSprite(240, 1050, ResourceManager.getInstance().myGroundTextureRegion, m_VBOM);
		attachChild(m_GroundSprite[0]);
		attachChild(m_GroundSprite[1]);
		attachChild(m_GroundSprite[2]);
		
		int nType;
		TreeSprite righttree;
		TreeSprite lefttree;
		// cy takes 1034, 717, 400 and 83; the next value, -234, ends the loop, so there are four
		// rows, with each right tree raised 158 above its left partner (e.g. 1192 against 1034).
		for(int cy = 1034; cy > -234; cy -= 317) {		// 나무 랜덤 배치
			// Right trees draw from tiles 0 to 3 and left trees from tiles 4 to 7; each tree's tag
			// equals the first tile index of its side's range.
			nType = GameManager.m_Random.nextInt(4);
			righttree = new TreeSprite(480, cy+158, m_ResourceManager.myTreeTextureRegion, m_VBOM);
			righttree.setTag(0);
			righttree.setCurrentTileIndex(nType);
			attachChild(righttree);
			nType = GameManager.m_Random.nextInt(4)+4;
			lefttree = new TreeSprite(0, cy, m_ResourceManager.myTreeTextureRegion, m_VBOM);
			lefttree.setTag(4);
			lefttree.setCurrentTileIndex(nType);
			attachChild(lefttree);
		}
		
		// 플레이어
		m_PlayerSprite = new PlayerSprite(240, 150, m_ResourceManager.myPlayerTextureRegion, m_VBOM);
		attachChild(m_PlayerSprite);
		
		// 프로그레스바
		m_ProgressbarSprite = new TiledSprite(30, 450, m_ResourceManager.myProgressbarTextureRegion, m_VBOM);
		m_ProgressbarSprite.setVisible(false);
		m_ProgressbarSprite.setZIndex(2000);
		attachChild(m_ProgressbarSprite);
		// 프로그래스 클립보드
		m_ClipEntity = new ClipEntity(m_ProgressbarSprite.getWidth()/2, m_ProgressbarSprite.getHeight()/2,
									  									m_ProgressbarSprite.getWidth(), m_ProgressbarSprite.getHeight()); 
		m_ProgressbarSprite.attachChild(m_ClipEntity);
		m_ProgressbarColorSprite = new TiledSprite(m_ClipEntity.getWidth()/2, m_ClipEntity.getHeight()/2, m_ResourceManager.myProgressbarTextureRegion, m_VBOM);
		// Tile 4 of the same progress bar texture is used as the fill, while the bar itself keeps
		// its default tile.
		m_ProgressbarColorSprite.setCurrentTileIndex(4);
		m_ClipEntity.attachChild(m_ProgressbarColorSprite);
		m_ProgressbarClockSprite = new AnimatedSprite(m_ProgressbarSprite.getWidth()/2, -10, m_ResourceManager.myClockTextureRegion, m_VBOM);
		m_ProgressbarClockSprite.animate(120);
		m_ProgressbarSprite.attachChild(m_ProgressbarClockSprite);
		
		
		// 총알
		m_BulletBoxSprite = new BulletBoxSprite(430, 200, m_ResourceManager.myBulletBoxTextureRegion, m_VBOM);
		m_BulletBoxSprite.setZIndex(2000);
		// The reload button gets its own touch area; other screen touches are handled in
		// onSceneTouchEvent.
		registerTouchArea(m_BulletBoxSprite.m_ReloadButton);
		attachChild(m_BulletBoxSprite);
		
		// 조준 기호
		m_TargetSprite = new Sprite(0, 0, m_ResourceManager.myTargetTextureRegion, m_VBOM);
		m_TargetSprite.setZIndex(2000);
		m_TargetSprite.setVisible(false);
		m_TargetSprite.setIgnoreUpdate(true);		// 기본 적으로 업데이트 OFF
		m_TargetSprite.setCullingEnabled(true);	// 경계선을 넘어가면 안 보여줌
		attachChild(m_TargetSprite);
		
		// 코인 점수
		Sprite box = new Sprite(104, 766, m_ResourceManager.myTopBoxTextureRegion, m_VBOM);
		box.setZIndex(2000);
		box.setIgnoreUpdate(true);
		this.attachChild(box);
		TiledSprite coin = new TiledSprite(25, 34, m_ResourceManager.myCoinTextureRegion, m_VBOM);
		coin.setScale(0.4f);
		coin.setIgnoreUpdate(true);
		box.attachChild(coin);
		// The initial "000000" sizes the text for six characters, matching the %06d format used by
		// initScene.
		m_CoinText = new Text(118, 35, m_ResourceManager.myScoreFont, "000000", m_VBOM);
		m_CoinText.setZIndex(2000);
		box.attachChild(m_CoinText);
		
		// 달린 거리 점수
		box = new Sprite(376, 766, m_ResourceManager.myTopBoxTextureRegion, m_VBOM);
		box.setZIndex(2000);
		box.setIgnoreUpdate(true);
		this.attachChild(box);
		TiledSprite player = new TiledSprite(25, 34, m_ResourceManager.myPlayerTextureRegion, m_VBOM);
		player.setScale(0.2f, 0.1f);
		player.setIgnoreUpdate(true);
		box.attachChild(player);
		m_DistText = new Text(118, 35, m_ResourceManager.myScoreFont, "000000", m_VBOM);
		m_DistText.setZIndex(2000);
		box.attachChild(m_DistText);
				
		m_FlareSprite = new Sprite(240, 400, m_ResourceManager.myFlareTextureRegion, m_VBOM);
		m_FlareSprite.setVisible(false);
		m_FlareSprite.setZIndex(2000);
		attachChild(m_FlareSprite);
		
		// "Wave 999" reserves room for eight characters, enough for labels from "Wave 1" to "Wave
		// 999".
		m_WaveBeginText = new Text(240, 400, m_ResourceManager.myScoreFont, "Wave 999", m_VBOM);
		m_WaveBeginText.setScale(2.0f);
		m_WaveBeginText.setZIndex(2000);
		m_WaveBeginText.setVisible(false);
		m_WaveBeginText.setIgnoreUpdate(true);		// 기본 적으로 업데이트 OFF
		attachChild(m_WaveBeginText);
		
		m_WaveCompleteText = new Text(240, 400, m_ResourceManager.myScoreFont, "Wave Completed", m_VBOM);
		m_WaveCompleteText.setScale(1.5f);
		m_WaveCompleteText.setZIndex(2000);
		m_WaveCompleteText.setVisible(false);
		m_WaveCompleteText.setIgnoreUpdate(true);		// 기본 적으로 업데이트 OFF
		attachChild(m_WaveCompleteText);
		
		// 게임 가이드
		m_GuideSprite = new Sprite(240, 400, m_ResourceManager.myGuideTextureRegion, m_VBOM);
		m_GuideSprite.setZIndex(2000);
		m_GuideSprite.setVisible(false);
		attachChild(m_GuideSprite);
		// 버튼 START
		m_StartButton = new Sprite(240, 600, m_ResourceManager.myReadyButtonTextureRegion, m_VBOM);
		m_GuideSprite.attachChild(m_StartButton);
		
		Line line = new Line(0, SHOOTING_AREA, MainActivity.CAMERA_WIDTH, SHOOTING_AREA, m_VBOM);
		attachChild(line);
		
		// 터치 이벤트 부착
		setOnSceneTouchListener(this);
		// With binding on action down, the move and up events of a touch keep coming to this
		// listener after it accepted the down event, which the swipe check needs.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);

	}

	@Override
	public void initScene() { 
		// In GET READY the ground strips stand still and a touch only dismisses the guide and
		// starts the wave.
		GameManager.m_nGameStatus = GameStatus.GAME_GETREADY;
		m_MainActivity.suspendGame();
		// Modifiers are cleared before reset so that nothing left from an earlier round keeps
		// changing the player afterwards.
		m_PlayerSprite.clearEntityModifiers();
		m_PlayerSprite.reset();
		m_BulletBoxSprite.reset();
		// %06d pads to six digits, e.g. 42 coins show as "000042".
		m_CoinText.setText(String.format("%06d", GameManager.getInstance().getCoin()));
		m_DistText.setText(String.format("%06d", GameManager.getInstance().getDistance()));
		
		// 초기화 설정
		m_GuideSprite.setVisible(true);
		m_GuideSprite.setIgnoreUpdate(false);
		// Pulses the button between scale 1.0 and 1.1, 0.5 s each way, until the first touch
		// clears the button's modifiers.
		m_StartButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
													new ScaleModifier(0.5f, 1.0f, 1.1f),
													new ScaleModifier(0.5f, 1.1f, 1.0f))));
	}
	
	@Override
	public void disposeScene() {		
		
	}
	
	@Override
	public void onBackKeyPressed() {
		m_MainActivity.initMenuScene();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {
		// 게임 생성 상황이라면
		if( GameManager.m_nGameStatus == GameStatus.GAME_GETREADY ) {
			if( pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN ) {
				// 버튼 클릭시 타이머가 시작
				m_StartButton.clearEntityModifiers();
				m_GuideSprite.setVisible(false);
				m_GuideSprite.setIgnoreUpdate(true);
				showWaveBegin();
			}
		} else if( GameManager.m_nGameStatus == GameStatus.GAME_STARTED ) {
			final float touchX = pSceneTouchEvent.getX();
			
			switch(pSceneTouchEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Each new touch starts a new possible swipe from its own x.
					m_bSwipe = false;
					m_nStartSwipe = touchX;
					
					// 사격선을 눌렀을 때만 쏘기 처리
					if(pSceneTouchEvent.getY() > SHOOTING_AREA && !m_TargetSprite.isVisible()) {
						m_PlayerSprite.setAction(PlayerAction.SHOOTING);
						
						// 총알이 있나 체크해서 있으면 표시
						if(m_BulletBoxSprite.obtainBullet()) {
							m_TargetSprite.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
							m_TargetSprite.setIgnoreUpdate(false);
							// The delay's start listener shows the marker, and its finish listener
							// hides it and turns its updates off again after 0.1 s.
							m_TargetSprite.registerEntityModifier(new DelayModifier(0.1f, new IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									m_TargetSprite.setVisible(true);
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									m_TargetSprite.setVisible(false);
									m_TargetSprite.setIgnoreUpdate(true);
								}
							}));
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:					
					// Compares against the touch-down x once per touch, e.g. a start of 200 and a
					// move to 165 gives 35, which is at least 30, so moveLeft runs.
					if(m_bSwipe == false && Math.abs(touchX - m_nStartSwipe) >= MINIMUM_TOUCH_LENGTH_TO_SLIDE_DEFAULT) {

						m_bSwipe = true;
					
						if(touchX > m_nStartSwipe) { 
							m_PlayerSprite.moveRight();
						}
						else {
							m_PlayerSprite.moveLeft();
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					break;
			}
		}
		// The event is consumed in every status, including paused and game over, where nothing is
		// done.
		return true;
	}

	// 보너스, 실드 모드를 보여주고 그 모드로 전환 처리
	public void showGameMode(GameMode nMode) {

		// The mode is stored first, and both listeners below read it back from
		// GameManager.m_nGameMode rather than from nMode, so any change made during the flash
		// decides which branch runs.
		GameManager.m_nGameMode = nMode;
		
		// 번쩍임 표시
		m_FlareSprite.setVisible(true);
		// The flash fades in over 0.1 s while scaling from 0.1 to 30 over 0.3 s, then fades out
		// over 0.1 s, about 0.4 s in all; the listener fires at the start and end of the whole
		// sequence.
		m_FlareSprite.registerEntityModifier(new SequenceEntityModifier(new IEntityModifierListener() {
																			@Override
																			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
																				// 보너스 모드일 때만 시작 시간을 멈춰놓고 시작
																				if( GameManager.m_nGameMode == GameMode.BONUS_MODE ) {
																					m_MainActivity.suspendGame();
																				}
																			}
																			@Override
																			public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
																				m_FlareSprite.setVisible(false);
																				// Only bonus mode suspended the game when the flash
																				// started, so only bonus mode sets the speeds again
																				// and resumes the timer here.
																				if( GameManager.m_nGameMode == GameMode.BONUS_MODE ) {
																					// 땅과 나무의 속도를 세팅하고 타이머도 다시 시작
																					GroundSprite.setSpeed(GameManager.getInstance().m_nGameSpeed);
																					TreeSprite.setSpeed(GameManager.getInstance().m_nGameSpeed);
																					m_MainActivity.resumeTimer();
																				}

																				switch (GameManager.m_nGameMode) {
																				case BONUS_MODE:	// 보너스 모드 설졍
																					{
																						// 프로그래스바를 움직여 표시
																						m_ProgressbarSprite.setVisible(true);
																						m_ProgressbarColorSprite.registerEntityModifier(new SequenceEntityModifier(new IEntityModifierListener() {
																																								@Override
																																								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
																																								}	
																																								@Override
																																								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {																																			
																																									// The mode returns to normal only after the extra 2
																																									// s delay, so bonus mode lasts its duration plus 2
																																									// s, while the bar is hidden as soon as the slide
																																									// ends.
																																									GameManager.m_nGameMode = GameMode.NORMAL_MODE;
																																								}
																																							},new MoveYModifier(GameManager.getInstance().m_nBonusModeDuration, 
																																												m_ClipEntity.getHeight()/2, 
																																											  	   12-m_ClipEntity.getHeight()/2, 
																																										  	  		   	   new IEntityModifierListener() {
																																										  												@Override
																																										  												public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
																																										  												@Override
																																										  												public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
																																										  													m_ProgressbarSprite.setVisible(false);
																																										  												}
																																										  						 						}),
																																										  						 new DelayModifier(2.0f)));
																					}
																					break;
																				case SHIELD_MODE:	// 실드 모드 설졍
																					// Protection, the bar and the mode are all switched
																					// back together when the shield fill finishes its
																					// slide.
																					m_PlayerSprite.setProtection(true);
																					// 프로그래스바를 움직여 표시
																					m_ProgressbarSprite.setVisible(true);
																					m_ProgressbarColorSprite.registerEntityModifier(new MoveYModifier(GameManager.getInstance().m_nShieldModeDuration, 
																																					m_ClipEntity.getHeight()/2, 
																																					12-m_ClipEntity.getHeight()/2, 
																																				  	   new IEntityModifierListener() {
																																							@Override
																																							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
																																							@Override
																																							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
																																								GameManager.m_nGameMode = GameMode.NORMAL_MODE;
																																								m_ProgressbarSprite.setVisible(false);
																																								m_PlayerSprite.setProtection(false);
																																							}
																													 }));
																					break;
																				default:
																					break;
																				}
																			}
																	}, new ParallelEntityModifier(
																			new AlphaModifier(0.1f, 0.0f, 1.0f),
																			new ScaleModifier(0.3f, 0.1f, 30.0f)),
																	   new AlphaModifier(0.1f, 1.0f, 0.0f)));
	}

	// 게임 웨이브가 시작할때 문구 보여줌
	public void showWaveBegin()
	{
		// While PAUSED the ground stops and touches do nothing, since onSceneTouchEvent acts only
		// in GET READY and STARTED.
		GameManager.m_nGameStatus = GameStatus.GAME_PAUSED;
		m_WaveBeginText.setIgnoreUpdate(false);
		// The banner slides from x=-200 to 240 in 0.6 s, holds for 1 s and leaves to 680 in 0.6 s;
		// play starts only after these 2.2 s.
		m_WaveBeginText.registerEntityModifier(new SequenceEntityModifier(
													new IEntityModifierListener() {
														@Override
														public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
															// The text is set when the sequence starts, so it
															// shows the current wave, e.g. wave 3 gives "Wave
															// 3".
															m_WaveBeginText.setText(String.format("Wave %d", GameManager.getInstance().getWave()));
															m_WaveBeginText.setPosition(-200, 400);
															m_WaveBeginText.setVisible(true);
														}
														@Override
														public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
															// 시작 했으므로 텍스트를 감추고 게임 시작
															m_WaveBeginText.setVisible(false);
															m_WaveBeginText.setIgnoreUpdate(true);
															
															// 땅과 나무의 속도를 설정
															GroundSprite.setSpeed(GameManager.getInstance().m_nGameSpeed);
															TreeSprite.setSpeed(GameManager.getInstance().m_nGameSpeed);
															
															// 플레이어가 움직이게 처리
															m_PlayerSprite.setAction(PlayerAction.RUNNING);
															
															// 타이머 돌리고
															m_MainActivity.resumeTimer();
															
															// Status is switched last, after the speeds and the
															// timer, so the ground strips start moving with the
															// new speed already set.
															GameManager.m_nGameStatus = GameStatus.GAME_STARTED;
														}
													}, 
													new MoveXModifier(0.6f, -200, 240, EaseStrongOut.getInstance()),
													new DelayModifier(1.0f),
													new MoveXModifier(0.6f, 240, 680, EaseStrongOut.getInstance())));
	}
	
	public void showWaveComplete()
	{
		// Pausing stops the ground and ignores touches until the next wave starts.
		GameManager.m_nGameStatus = GameStatus.GAME_PAUSED;
		m_MainActivity.suspendGame();
		m_PlayerSprite.setAction(PlayerAction.STANDBY);
		m_WaveCompleteText.setIgnoreUpdate(false);
		// The text drops from y=900 to 400 in 0.6 s, holds for 1 s, rises back in 0.6 s and waits
		// 0.6 s.
		m_WaveCompleteText.registerEntityModifier(new SequenceEntityModifier(
													new IEntityModifierListener() {
														@Override
														public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
															// 화면 위에서 내려오며 표시
															m_WaveCompleteText.setPosition(240, 900);
															m_WaveCompleteText.setVisible(true);
														}
														@Override
														public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
															// 다시 위로 올린뒤 감춤
															m_WaveCompleteText.setVisible(false);
															m_WaveCompleteText.setIgnoreUpdate(true);
															// CalcWave runs before showWaveBegin, so the next
															// banner, which reads the wave when it starts, shows
															// whatever CalcWave changed.
															GameManager.getInstance().CalcWave();
															showWaveBegin();
														}
													}, 
													new MoveYModifier(0.6f, 900, 400, EaseStrongOut.getInstance()),
													new DelayModifier(1.0f),
													new MoveYModifier(0.6f, 400, 900, EaseStrongOut.getInstance()),
													new DelayModifier(0.6f)
												 )
												);
	}


	public void showGameOver() {
		// Only the status changes; under GAME_OVER the ground strips stop and touches are ignored.
		GameManager.m_nGameStatus = GameStatus.GAME_OVER;
	}
}
