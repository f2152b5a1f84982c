/*
 * Builds the image-grid blocks shown on the home page from one component bean of HomeEntity, with
 * one builder per arrangement: two tiles in a row, three in a row, a 2x2 grid, a tall image beside
 * two stacked ones, a banner over two tiles, and a tall image beside one image over a pair. Each
 * builder reads the cube entry list and the corner radius, sizes ImageViews from the screen width,
 * and passes each entry's image to GlideLoadUtils. It then nests the views in LinearLayouts and
 * returns the outer one for the caller to add to its own parent. Tapping a tile reads that entry's
 * jump settings and either opens one of the two classification activities or hands the type and
 * target to JumpUtils. Each builder overwrites the same instance fields, so they describe only the
 * most recent block, and no call order between builders is needed.
 */
package com.norsarix.home.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norsarix.home.view.activity.Uni02ClassificationActivity;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;

import java.util.List;

/**
 * 首页魔方方法辅助类
 */
public class GetRubikCube {

    /**
     * Width in pixels of the outer container built by the latest call. Each of the six builders
     * sets it to the screen width minus 24, the 12 px left and 12 px right margins of the outer
     * params; for example, 1080 becomes 1056.
     */
    int mastWidth;
    /**
     * Height in pixels of the outer container built by the latest call. Each builder derives it
     * from its own layout, for example one tile height for the single-row blocks, or two rows plus
     * the gap for the 2x2 grid.
     */
    int mastHeight;
    /**
     * Corner radius taken from the component's styles. Every GlideLoadUtils call in the current
     * build passes this value, so all tiles of one block share the same rounding.
     */
    int imgRadius;
    /**
     * Cube entries of the component being built. Entry i feeds the i-th ImageView, so the list
     * must hold at least as many entries as the layout has tiles, because List.get throws for an
     * index past the end.
     */
    List<HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean> imgList;
    List<HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean> imgStoreList;
    /**
     * Outer container of the latest block. Each call assigns a new LinearLayout here, so a later
     * call does not change a block that an earlier call already returned.
     */
    LinearLayout linearLayout;


    /**
     * Lays out entries 0 and 1 as two square tiles side by side and returns the row. It reads
     * getCube().getList() and getStyles() from the component, and indexes the list up to 1, so the
     * list needs two or more entries.
     */
    public LinearLayout capCub1(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean componentListDTO) {

        imgList = componentListDTO.getCube().getList();
        imgRadius = componentListDTO.getStyles().getImgRadius();
        // A fresh container per call keeps earlier returned rows intact even though the field is
        // reused.
        linearLayout = new LinearLayout(context);
        // Horizontal orientation places iv1 to the left of iv2 in the order they are added at the
        // end.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 24 matches the 12 px left and right margins set on the outer params below, and 8 is
        // taken off as the space between the two tiles before the row is halved.
        int padding = 24;
        int gap = 8;

        // Applied as the right margin of the first tile only, so it is the visible space between
        // the two tiles.
        int imgPaddingRight = 12;
        // Each tile gets half of what remains after the margins and gap; for a 1080 px screen this
        // is (1080 - 24 - 8) / 2 = 524, with integer division dropping any odd pixel.
        int width = (context.getResources().getDisplayMetrics().widthPixels - padding - gap) / 2;
        // Multiplying by 172 and dividing by 172 leaves the height equal to the width, so each
        // tile is square, 524 x 524 in the example.
        int height = width * 172 / 172;
        // The outer width spans the screen less its two 12 px margins, 1056 on a 1080 px screen.
        mastWidth = context.getResources().getDisplayMetrics().widthPixels - padding;
        // The row is one tile tall, so the outer height is the tile height.
        mastHeight = height;


        // The outer params are built here but attached only at the end with setLayoutParams, after
        // both tiles are added.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mastWidth, mastHeight);
        // FILL is requested as the layout gravity of the row within whatever parent the caller
        // adds it to.
        layoutParams.gravity = Gravity.FILL;
        // These 12 px margins are the reason 24 was subtracted from the screen width above.
        layoutParams.setMargins(12, 12, 12, 12);

        ImageView iv1 = new ImageView(context);
        // FIT_XY stretches the loaded picture to the exact view box, so the tile size set here
        // controls the shape regardless of the image's own aspect ratio.
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParamsIv1 = new LinearLayout.LayoutParams(width, height);
        // Only the right margin is set, giving the 12 px space between iv1 and iv2.
        layoutParamsIv1.setMargins(0, 0, imgPaddingRight, 0);
        // Passes entry 0's image, the target view and the shared radius to GlideLoadUtils, which
        // owns how and when iv1 gets its picture.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(0).getImage(), iv1, imgRadius);
        iv1.setLayoutParams(layoutParamsIv1);

        ImageView iv2 = new ImageView(context);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParamsIv2 = new LinearLayout.LayoutParams(width, height);
        // The second tile carries no margin because it is the last view in the row.
        layoutParamsIv2.gravity = Gravity.FILL;
        // Entry 1's image goes to the right-hand tile.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(1).getImage(), iv2, imgRadius);
        iv2.setLayoutParams(layoutParamsIv2);


        // Listeners are attached to both tiles when at least one of the two entries has a jump. If
        // both jumps are null, neither tile gets a listener and a tap does nothing; if only one is
        // set, the other tile still gets a listener and shows the toast when tapped.
        if (componentListDTO.getCube().getList().get(0).getJump() != null || componentListDTO.getCube().getList().get(1).getJump() != null) {
            // The anonymous listener captures context and componentListDTO, which works because
            // neither parameter is reassigned in this method, and it keeps both alive as long as
            // the view holds the listener.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump is read again through componentListDTO at click time, not when the
                    // tile is built. Both the jump and its type must be non-null; the type check
                    // also guards the equals calls below from a null receiver.
                    if (componentListDTO.getCube().getList().get(0).getJump() != null && componentListDTO.getCube().getList().get(0).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(0).getJump();
                        // A catalog jump with a non-empty ids list is routed by the list's size; a
                        // null or empty list falls through to the single-id check below.
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            // One or two ids open the classification screen with the first id;
                            // three or more open the list screen with the third. For example, ids
                            // [5, 17] sends id 5, while [5, 17, 42] sends catalogId 42.
                            if (jump.getIds().size() <= 2) {
                                // The target is named by a class-name string rather than a class
                                // literal; ComponentName pairs it with the package name of the
                                // given context, and the VIEW action is set on the intent as well.
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                // The extra key here is "id", the same key the single-id branch
                                // uses, so the receiving screen reads one key in both cases.
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                // The name extra is added only when present, so the list screen
                                // has to cope with the key being absent.
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                // This branch runs only when ids holds three or more values, so
                                // index 2 exists.
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            // Returning here keeps the JumpUtils fallback below from also firing
                            // for a catalog jump that was already handled.
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Any other type, or a catalog jump with neither ids nor id, goes to
                        // JumpUtils. A non-null uri takes precedence over the id; for example,
                        // type "catalog" with empty ids, null id and null uri calls toJump with
                        // the type and null.
                        if (componentListDTO.getCube().getList().get(0).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getUri());
                        }
                    } else {
                        // Reached when the entry has no jump or its jump has no type; shows a
                        // short toast asking for a correct jump path and opens nothing.
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Same routing as the first tile, applied to entry 1's jump.
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 1 is read again through componentListDTO at click time, with the same
                    // null checks on the jump and its type.
                    if (componentListDTO.getCube().getList().get(1).getJump() != null && componentListDTO.getCube().getList().get(1).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(1).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            // Routes by the size of entry 1's ids list: up to two goes to the
                            // classification screen, more goes to the list screen.
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                // Index 2 is reachable because the size test above sent only lists
                                // of three or more here.
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Fallback for entry 1, again preferring the uri over the id when both
                        // exist.
                        if (componentListDTO.getCube().getList().get(1).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // The add order sets the on-screen order in this horizontal row, iv1 on the left.
        linearLayout.addView(iv1);
        linearLayout.addView(iv2);
        // The outer params are set after the children are added; the margins take effect once the
        // caller puts the row into a parent.
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;

    }


    /**
     * Lays out entries 0, 1 and 2 as three square tiles in one row. It indexes the list up to 2,
     * so three or more entries are needed.
     */
    public LinearLayout capCub2(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean componentListDTO) {
        imgList = componentListDTO.getCube().getList();
        imgRadius = componentListDTO.getStyles().getImgRadius();
        // No orientation is set, so the LinearLayout default, horizontal, puts the three tiles
        // side by side.
        linearLayout = new LinearLayout(context);
        int padding = 24;
        // Used as the right margin of the first two tiles, which are the spaces between
        // neighbours.
        int imgPaddingRight = 12;
        // The 24 px of outer margins and 16 more are taken from the screen width before splitting
        // it in three; 1080 gives (1080 - 24 - 16) / 3 = 346, with 1040 / 3 truncated from 346.67.
        int widthOne = (context.getResources().getDisplayMetrics().widthPixels - padding - 16) / 3;
        // Height equals width after the 172/172 ratio, so each tile is square, 346 x 346 in the
        // example.
        int heightOne = widthOne * 172 / 172;
        mastWidth = context.getResources().getDisplayMetrics().widthPixels - padding;
        // The block is a single row, so its height is one tile.
        mastHeight = heightOne;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mastWidth, mastHeight);
        // The row is centred horizontally within the caller's parent.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(12, 12, 12, 12);

        ImageView iv1 = new ImageView(context);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        // iv1 takes the tile size and a 12 px right margin to the next tile.
        LinearLayout.LayoutParams layoutParamsIv1 = new LinearLayout.LayoutParams(widthOne, heightOne);
        layoutParamsIv1.setMargins(0, 0, imgPaddingRight, 0);//右边12
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(0).getImage(), iv1, imgRadius);
        iv1.setLayoutParams(layoutParamsIv1);

        ImageView iv2 = new ImageView(context);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        // iv2 gets the same size and right margin as iv1, since it also has a tile to its right.
        LinearLayout.LayoutParams layoutParamsIv2 = new LinearLayout.LayoutParams(widthOne, heightOne);
        layoutParamsIv2.setMargins(0, 0, imgPaddingRight, 0);//右边12
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(1).getImage(), iv2, imgRadius);
        iv2.setLayoutParams(layoutParamsIv2);

        ImageView iv3 = new ImageView(context);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        // The third tile has no margin because nothing follows it in the row.
        LinearLayout.LayoutParams layoutParamsIv3 = new LinearLayout.LayoutParams(widthOne, heightOne);
        // Entry 2's image goes to the rightmost tile.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(2).getImage(), iv3, imgRadius);
        iv3.setLayoutParams(layoutParamsIv3);

        //可以在这里控制点击事件
        if (componentListDTO.getCube().getList().get(0).getJump() != null || componentListDTO.getCube().getList().get(1).getJump() != null || componentListDTO.getCube().getList().get(2).getJump() != null) {
            // Listeners go on all three tiles when any of entries 0, 1 or 2 has a jump; a tile
            // whose own entry lacks a jump then shows the toast on tap.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click re-reads entry 0 through componentListDTO and requires both jump
                    // and type before routing.
                    if (componentListDTO.getCube().getList().get(0).getJump() != null && componentListDTO.getCube().getList().get(0).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(0).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            // Catalog ids of size one or two open the classification screen with
                            // the first id.
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                // Three or more ids open the list screen, passing the third id as
                                // catalogId and the name when it is set.
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Non-catalog jumps reach JumpUtils with the uri if present, else the id.
                        if (componentListDTO.getCube().getList().get(0).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Tile two repeats the same routing for entry 1.
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(1).getJump() != null && componentListDTO.getCube().getList().get(1).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(1).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                // Reached only for three or more ids, so index 2 is in range.
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 1's fallback, with the uri preferred over the id.
                        if (componentListDTO.getCube().getList().get(1).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Tile three repeats the same routing for entry 2.
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(2).getJump() != null && componentListDTO.getCube().getList().get(2).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(2).getJump();

                        // Entry 2's catalog jump is sent by ids size: up to two ids use the first,
                        // more use the third.
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 2's fallback to JumpUtils after the catalog branches have not
                        // returned.
                        if (componentListDTO.getCube().getList().get(2).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getUri());
                        }
                    } else {
                        // Toast when entry 2 has no jump or no jump type.
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Added left to right in entry order, matching the margins set on iv1 and iv2.
        linearLayout.addView(iv1);
        linearLayout.addView(iv2);
        linearLayout.addView(iv3);
        // Outer size and margins apply once the caller adds the row to its parent.
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;

    }


    /**
     * Lays out entries 0 to 3 as a 2x2 grid of flat tiles, stacking two horizontal rows inside a
     * vertical container. It indexes the list up to 3, so four or more entries are needed.
     */
    public LinearLayout capCub3(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean componentListDTO) {
        imgList = componentListDTO.getCube().getList();
        imgRadius = componentListDTO.getStyles().getImgRadius();

        // 计算每个图片视图的宽度和高度
        int widthOne = (context.getResources().getDisplayMetrics().widthPixels - 24 - 8) / 2;
        // Width is multiplied before dividing to keep integer precision: with widthOne 524 from a
        // 1080 px screen, 524 * 109 = 57116 and 57116 / 172 = 332, so each tile is 524 x 332.
        int heightOne = widthOne * 109 / 172;
        // Full width minus the 12 px outer margins on each side, 1056 for a 1080 px screen.
        mastWidth = context.getResources().getDisplayMetrics().widthPixels - 24;
        // Two rows plus the 8 px bottom margin of the first row; with 332 px rows this is 332 * 2
        // + 8 = 672.
        mastHeight = heightOne * 2 + 8;

        // 创建主线性布局，设置为垂直方向
        linearLayout = new LinearLayout(context);
        // Vertical orientation stacks the two row containers, top row first.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mastWidth, mastHeight);
        // CENTER_VERTICAL is requested as the layout gravity of the grid within the caller's
        // parent.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(12, 12, 12, 12);

        // 第一行 - 上排
        LinearLayout linearLayout1 = new LinearLayout(context);
        // Each row spans the outer width and is one tile tall.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(mastWidth, heightOne);
        // This 8 px bottom margin is the vertical gap between rows that mastHeight counts.
        layoutParams1.setMargins(0, 0, 0, 8);
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        // The row's params are set directly because it is added to the vertical container later
        // without params.
        linearLayout1.setLayoutParams(layoutParams1);

        // 左上图片
        ImageView iv1 = new ImageView(context);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        // The top-left tile uses the shared tile size with a 12 px right margin separating it from
        // the top-right tile.
        LinearLayout.LayoutParams layoutParamsIv1 = new LinearLayout.LayoutParams(widthOne, heightOne);
        layoutParamsIv1.setMargins(0, 0, 12, 0);
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(0).getImage(), iv1, imgRadius);
        iv1.setLayoutParams(layoutParamsIv1);

        // 右上图片
        ImageView iv2 = new ImageView(context);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        // The top-right tile gets the same size and a 12 px right margin as well.
        LinearLayout.LayoutParams layoutParamsIv2 = new LinearLayout.LayoutParams(widthOne, heightOne);
        layoutParamsIv2.setMargins(0, 0, 12, 0);
        // Entry 1 fills the top-right position.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(1).getImage(), iv2, imgRadius);
        iv2.setLayoutParams(layoutParamsIv2);

        // 将图片添加到第一行
        linearLayout1.addView(iv1);
        linearLayout1.addView(iv2);

        // 第二行 - 下排
        LinearLayout linearLayout2 = new LinearLayout(context);
        // The second row has the same width and tile height but no bottom margin, since it is the
        // last row.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(mastWidth, heightOne);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout2.setLayoutParams(layoutParams2);

        // 左下图片
        ImageView iv3 = new ImageView(context);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        // Bottom-left tile, same size and margin as the tiles above it.
        LinearLayout.LayoutParams layoutParamsIv3 = new LinearLayout.LayoutParams(widthOne, heightOne);
        layoutParamsIv3.setMargins(0, 0, 12, 0);
        // Entry 2 fills the bottom-left position.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(2).getImage(), iv3, imgRadius);
        iv3.setLayoutParams(layoutParamsIv3);

        // 右下图片
        ImageView iv4 = new ImageView(context);
        iv4.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParamsIv4 = new LinearLayout.LayoutParams(widthOne, heightOne);
        layoutParamsIv4.setMargins(0, 0, 12, 0);
        // Entry 3 fills the bottom-right position.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(3).getImage(), iv4, imgRadius);
        iv4.setLayoutParams(layoutParamsIv4);

        // 将图片添加到第二行
        linearLayout2.addView(iv3);
        linearLayout2.addView(iv4);

        // 添加点击事件
        if (componentListDTO.getCube().getList().get(0).getJump() != null ||
                componentListDTO.getCube().getList().get(1).getJump() != null ||
                componentListDTO.getCube().getList().get(2).getJump() != null ||
                componentListDTO.getCube().getList().get(3).getJump() != null) {
            // Listeners go on all four tiles when any of entries 0 to 3 has a jump; without any
            // jump no tile is clickable.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 0 is read again through componentListDTO at click time, with both the
                    // jump and its type required.
                    if (componentListDTO.getCube().getList().get(0).getJump() != null && componentListDTO.getCube().getList().get(0).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(0).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            // Catalog ids are split by size: one or two open the classification
                            // screen with ids[0], three or more open the list screen with ids[2].
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 0's non-catalog or incomplete catalog jump is handed to JumpUtils,
                        // uri first, else id.
                        if (componentListDTO.getCube().getList().get(0).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Top-right tile, same routing applied to entry 1.
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 1 needs a jump with a type, otherwise the toast shows.
                    if (componentListDTO.getCube().getList().get(1).getJump() != null && componentListDTO.getCube().getList().get(1).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(1).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        if (componentListDTO.getCube().getList().get(1).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Bottom-left tile, same routing applied to entry 2.
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(2).getJump() != null && componentListDTO.getCube().getList().get(2).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(2).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                // Only lists of three or more ids reach here, so index 2 exists.
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        if (componentListDTO.getCube().getList().get(2).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Bottom-right tile, same routing applied to entry 3.
            iv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 3 is read at click time; a missing jump or type shows the toast.
                    if (componentListDTO.getCube().getList().get(3).getJump() != null && componentListDTO.getCube().getList().get(3).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(3).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 3's fallback, uri preferred over id.
                        if (componentListDTO.getCube().getList().get(3).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(3).getJump().getType(), componentListDTO.getCube().getList().get(3).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(3).getJump().getType(), componentListDTO.getCube().getList().get(3).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // 将两行添加到主布局
        linearLayout.addView(linearLayout1);
        // The bottom row is added after the top row, so it is drawn beneath it.
        linearLayout.addView(linearLayout2);

        // The outer params, with the 672 px example height, are applied last.
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }


    /**
     * Lays out entry 0 as a tall image on the left and entries 1 and 2 stacked on the right. It
     * indexes the list up to 2, so three or more entries are needed.
     */
    public LinearLayout capCub4(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean componentListDTO) {
        imgList = componentListDTO.getCube().getList();
        imgRadius = componentListDTO.getStyles().getImgRadius();
        // 计算图片宽度和高度
        int leftWidth = (context.getResources().getDisplayMetrics().widthPixels - 24 - 8) / 2;
        // The tall image keeps a 225:172 shape: a 524 px column from a 1080 px screen gives 524 *
        // 225 / 172 = 685 after truncating 685.46.
        int leftHeight = leftWidth * 225 / 172;

        // The right column has the same width as the left one, 524 in the example.
        int rightWidth = (context.getResources().getDisplayMetrics().widthPixels - 24 - 8) / 2;
        int rightHeight = rightWidth * 109 / 172;

        // 主容器尺寸
        mastWidth = context.getResources().getDisplayMetrics().widthPixels - 24;
        // The block is as tall as the left image, 685 in the example, and the right column is
        // sized to the same height.
        mastHeight = leftHeight;

        // 创建主线性布局，设置为水平方向
        linearLayout = new LinearLayout(context);
        // Horizontal orientation puts the left column before the right column.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mastWidth, mastHeight);
        // The 12 px outer margins are the 24 taken from the screen width above.
        layoutParams.setMargins(12, 12, 12, 12);

        // 左侧列 - 包含单个图片
        LinearLayout linearLayout1 = new LinearLayout(context);
        // The left column is sized exactly to its one image, and its 12 px right margin is the
        // space between the columns.
        LinearLayout.LayoutParams leftColumnParams = new LinearLayout.LayoutParams(leftWidth, leftHeight);
        leftColumnParams.setMargins(0, 0, 12, 0);
        linearLayout1.setLayoutParams(leftColumnParams);

        // 左侧图片
        ImageView iv1 = new ImageView(context);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        // iv1 fills the whole left column.
        LinearLayout.LayoutParams layoutParamsIv1 = new LinearLayout.LayoutParams(leftWidth, leftHeight);
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(0).getImage(), iv1, imgRadius);
        iv1.setLayoutParams(layoutParamsIv1);

        linearLayout1.addView(iv1);

        // 右侧列 - 包含两个垂直排列的图片
        LinearLayout linearLayout2 = new LinearLayout(context);
        // The right column stacks its two images vertically.
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // The right column uses the left image's height so both columns end level.
        LinearLayout.LayoutParams rightColumnParams = new LinearLayout.LayoutParams(rightWidth, leftHeight);
        // CENTER_VERTICAL is requested for the right column within the horizontal row.
        rightColumnParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout2.setLayoutParams(rightColumnParams);

        // 右上图片
        ImageView iv2 = new ImageView(context);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        // The right column's height less 8 is split between the two images: (685 - 8) / 2 = 338
        // each in the example, with an odd remainder truncated.
        int halfRightHeight = (leftHeight - 8) / 2;

        LinearLayout.LayoutParams layoutParamsIv2 = new LinearLayout.LayoutParams(rightWidth, halfRightHeight);
        // The 12 px bottom margin separates the upper right image from the lower one.
        layoutParamsIv2.setMargins(0, 0, 0, 12);
        // Entry 1 fills the upper right image.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(1).getImage(), iv2, imgRadius);
        iv2.setLayoutParams(layoutParamsIv2);

        // 右下图片
        ImageView iv3 = new ImageView(context);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParamsIv3 = new LinearLayout.LayoutParams(rightWidth, halfRightHeight);
        // Entry 2 fills the lower right image.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(2).getImage(), iv3, imgRadius);
        iv3.setLayoutParams(layoutParamsIv3);

        // 将图片添加到右侧列
        linearLayout2.addView(iv2);
        // Added after iv2, so iv3 sits beneath it.
        linearLayout2.addView(iv3);

        // 添加点击事件
        if (componentListDTO.getCube().getList().get(0).getJump() != null ||
                componentListDTO.getCube().getList().get(1).getJump() != null ||
                componentListDTO.getCube().getList().get(2).getJump() != null) {
            // Listeners go on all three images when any of entries 0, 1 or 2 has a jump.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 0's jump and type are re-read and checked at click time before any
                    // routing.
                    if (componentListDTO.getCube().getList().get(0).getJump() != null && componentListDTO.getCube().getList().get(0).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(0).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            // One or two catalog ids open the classification screen with the
                            // first; more open the list screen with the third.
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 0's remaining jumps go to JumpUtils, using the uri when it is set
                        // and the id otherwise.
                        if (componentListDTO.getCube().getList().get(0).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Upper right image, same routing for entry 1.
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(1).getJump() != null && componentListDTO.getCube().getList().get(1).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(1).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                // Only reached with three or more ids, so index 2 is valid.
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        if (componentListDTO.getCube().getList().get(1).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Lower right image, same routing for entry 2.
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(2).getJump() != null && componentListDTO.getCube().getList().get(2).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(2).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 2's fallback, uri preferred over id.
                        if (componentListDTO.getCube().getList().get(2).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // 将左右两列添加到主布局
        linearLayout.addView(linearLayout1);
        // The right column is added after the left one, so it appears on the right in this
        // horizontal row.
        linearLayout.addView(linearLayout2);

        // The outer size of 1056 x 685 in the example takes effect once the caller adds the block.
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Lays out entry 0 as a full-width banner above entries 1 and 2 side by side. It indexes the
     * list up to 2, so three or more entries are needed.
     */
    public LinearLayout capCub5(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean componentListDTO) {
        // 获取图片列表和圆角半径
        imgList = componentListDTO.getCube().getList();
        imgRadius = componentListDTO.getStyles().getImgRadius();
        // 上方图片尺寸
        int topWidth = context.getResources().getDisplayMetrics().widthPixels - 24;
        // The banner keeps a 158:351 shape over the full inner width: 1056 * 158 / 351 = 475 after
        // truncation on a 1080 px screen.
        int topHeight = topWidth * 158 / 351;
        // 下方图片尺寸
        int bottomWidth = (context.getResources().getDisplayMetrics().widthPixels - 24 - 8) / 2;
        // Each lower tile is half the inner width less the 8 px gap, 524, at a 158:172 shape: 524
        // * 158 / 172 = 481.
        int bottomHeight = bottomWidth * 158 / 172;
        // Inner width, 1056 on a 1080 px screen, matching the banner width.
        mastWidth = context.getResources().getDisplayMetrics().widthPixels - 24;
        // Top row, bottom row and the top row's 12 px margin. For example, 475 + 481 + 12 = 968.
        mastHeight = topHeight + bottomHeight + 12;
        // 创建主线性布局，设置为垂直方向
        linearLayout = new LinearLayout(context);
        // Vertical orientation stacks the banner row above the tile row.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mastWidth, mastHeight);
        // The block is centred horizontally within the caller's parent.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(12, 12, 12, 12);
        // 上方行
        LinearLayout linearLayout1 = new LinearLayout(context);
        // The banner row is sized exactly to the banner, and its 12 px bottom margin is the gap
        // counted in mastHeight.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(topWidth, topHeight);
        layoutParams1.setMargins(0, 0, 0, 12);
        linearLayout1.setLayoutParams(layoutParams1);
        // 上方图片
        ImageView iv1 = new ImageView(context);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner fills its row.
        LinearLayout.LayoutParams layoutParamsIv1 = new LinearLayout.LayoutParams(topWidth, topHeight);
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(0).getImage(), iv1, imgRadius);
        iv1.setLayoutParams(layoutParamsIv1);
        linearLayout1.addView(iv1);
        // 下方行
        LinearLayout linearLayout2 = new LinearLayout(context);
        // The lower row is horizontal, so its two tiles sit side by side.
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // The lower row spans the banner's width and the lower tile height.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(topWidth, bottomHeight);
        // CENTER_VERTICAL is requested for the lower row inside the vertical container.
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        linearLayout2.setLayoutParams(layoutParams2);
        // 左下图片
        ImageView iv2 = new ImageView(context);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParamsIv2 = new LinearLayout.LayoutParams(bottomWidth, bottomHeight);
        // The 12 px right margin on the left tile separates it from the right tile.
        layoutParamsIv2.setMargins(0, 0, 12, 0);
        // Entry 1 fills the lower left tile.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(1).getImage(), iv2, imgRadius);
        iv2.setLayoutParams(layoutParamsIv2);
        // 右下图片
        ImageView iv3 = new ImageView(context);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParamsIv3 = new LinearLayout.LayoutParams(bottomWidth, bottomHeight);
        // Entry 2 fills the lower right tile.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(2).getImage(), iv3, imgRadius);
        iv3.setLayoutParams(layoutParamsIv3);
        linearLayout2.addView(iv2);
        linearLayout2.addView(iv3);
        // 设置点击事件
        if (componentListDTO.getCube().getList().get(0).getJump() != null ||
                componentListDTO.getCube().getList().get(1).getJump() != null ||
                componentListDTO.getCube().getList().get(2).getJump() != null) {

            // The banner's listener is set when any of entries 0, 1 or 2 has a jump, like the
            // other two.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 0 is read again at click time; it needs both a jump and a type.
                    if (componentListDTO.getCube().getList().get(0).getJump() != null && componentListDTO.getCube().getList().get(0).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(0).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            // Catalog ids of size one or two use the first id; three or more use
                            // the third on the list screen.
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 0's fallback to JumpUtils, with the uri preferred over the id.
                        if (componentListDTO.getCube().getList().get(0).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Lower left tile, same routing for entry 1.
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(1).getJump() != null && componentListDTO.getCube().getList().get(1).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(1).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                // Only lists of three or more ids come here, so index 2 exists.
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        if (componentListDTO.getCube().getList().get(1).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Lower right tile, same routing for entry 2.
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(2).getJump() != null && componentListDTO.getCube().getList().get(2).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(2).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 2's fallback, with the uri preferred over the id.
                        if (componentListDTO.getCube().getList().get(2).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // 组装布局
        linearLayout.addView(linearLayout1);
        // The tile row is added after the banner row, so it appears beneath it.
        linearLayout.addView(linearLayout2);
        // The outer height of 968 in the example matches the banner, the lower tiles and the 12 px
        // gap.
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Lays out entry 0 as a tall image on the left and, on the right, entry 1 above a pair made of
     * entries 2 and 3. It indexes the list up to 3, so four or more entries are needed.
     */
    public LinearLayout capCub6(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean componentListDTO) {
        // 获取图片列表和圆角半径
        imgList = componentListDTO.getCube().getList();
        imgRadius = componentListDTO.getStyles().getImgRadius();
        // 左侧大图尺寸
        int leftBigWidth = (context.getResources().getDisplayMetrics().widthPixels - 24 - 8) / 2;
        // The left image keeps a 225:172 shape: 524 * 225 / 172 = 685 for a 1080 px screen.
        int leftBigHeight = leftBigWidth * 225 / 172;
        // 右侧上排图片尺寸
        int rightTopWidth = (context.getResources().getDisplayMetrics().widthPixels - 24 - 8) / 2;
        // The upper right image keeps a 109:172 shape: 524 * 109 / 172 = 332.
        int rightTopHeight = rightTopWidth * 109 / 172;
        // 右侧下排图片尺寸
        int rightBottomWidth = (((context.getResources().getDisplayMetrics().widthPixels - 24 - 8) / 2) - 8) / 2;
        // The bottom pair takes what the column keeps under the upper image and its 12 px margin.
        // For example, 685 - 332 - 12 = 341.
        int rightBottomHeight = (leftBigHeight - rightTopHeight - 12);
        // Inner width, 1056 on a 1080 px screen.
        mastWidth = context.getResources().getDisplayMetrics().widthPixels - 24;
        // The block takes the left image's height, 685 in the example.
        mastHeight = leftBigHeight;
        // 创建主线性布局，设置为水平方向
        linearLayout = new LinearLayout(context);
        // Horizontal orientation puts the left image's column before the right column.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mastWidth, mastHeight);
        // The 12 px outer margins are the 24 taken from the screen width in every size above.
        layoutParams.setMargins(12, 12, 12, 12);
        // 左侧大图
        LinearLayout linearLayout1 = new LinearLayout(context);
        // The left container is sized to its single image, and its 12 px right margin is the space
        // between the columns.
        LinearLayout.LayoutParams linearLayout1Params = new LinearLayout.LayoutParams(leftBigWidth, leftBigHeight);
        linearLayout1Params.setMargins(0, 0, 12, 0);
        linearLayout1.setLayoutParams(linearLayout1Params);
        // 左侧大图图片
        ImageView iv1 = new ImageView(context);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        // iv1 fills the left container.
        LinearLayout.LayoutParams layoutParamsIv1 = new LinearLayout.LayoutParams(leftBigWidth, leftBigHeight);
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(0).getImage(), iv1, imgRadius);
        iv1.setLayoutParams(layoutParamsIv1);
        linearLayout1.addView(iv1);
        // 右侧列（上排和下排）
        LinearLayout linearLayout2 = new LinearLayout(context);
        // The right column stacks the upper image above the pair's row.
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // The right column shares the left image's height so both columns end level.
        LinearLayout.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(rightTopWidth, leftBigHeight);
        // CENTER_VERTICAL is requested for the right column inside the horizontal row.
        linearLayout2Params.gravity = Gravity.CENTER_VERTICAL;
        linearLayout2.setLayoutParams(linearLayout2Params);
        // 右侧上排图片
        ImageView iv2 = new ImageView(context);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        // The upper right image spans the column width at the 332 px height.
        LinearLayout.LayoutParams layoutParamsIv2 = new LinearLayout.LayoutParams(rightTopWidth, rightTopHeight);
        // The 12 px bottom margin is the same 12 that is taken away when the pair's height is
        // derived.
        layoutParamsIv2.setMargins(0, 0, 0, 12);
        // Entry 1 fills the upper right image.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(1).getImage(), iv2, imgRadius);
        iv2.setLayoutParams(layoutParamsIv2);
        // 右侧下排容器
        LinearLayout linearLayout3 = new LinearLayout(context);
        // This horizontal row holds the two small images side by side.
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // 右侧下排左图片
        ImageView iv3 = new ImageView(context);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each small image takes half the right column less 8 px, (524 - 8) / 2 = 258 wide, and
        // the 341 px height left under the upper image.
        LinearLayout.LayoutParams layoutParamsIv3 = new LinearLayout.LayoutParams(rightBottomWidth, rightBottomHeight);
        // The 12 px right margin separates the two small images.
        layoutParamsIv3.setMargins(0, 0, 12, 0);
        // Entry 2 fills the lower left small image.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(2).getImage(), iv3, imgRadius);
        iv3.setLayoutParams(layoutParamsIv3);
        // 右侧下排右图片
        ImageView iv4 = new ImageView(context);
        iv4.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParamsIv4 = new LinearLayout.LayoutParams(rightBottomWidth, rightBottomHeight);
        // Entry 3 fills the lower right small image.
        GlideLoadUtils.loadRoundCircleImage(context, imgList.get(3).getImage(), iv4, imgRadius);
        iv4.setLayoutParams(layoutParamsIv4);
        linearLayout3.addView(iv3);
        linearLayout3.addView(iv4);
        // The upper image is added before the row of small images, so it sits on top.
        linearLayout2.addView(iv2);
        linearLayout2.addView(linearLayout3);
        // 设置点击事件
        if (componentListDTO.getCube().getList().get(0).getJump() != null ||
                componentListDTO.getCube().getList().get(1).getJump() != null ||
                componentListDTO.getCube().getList().get(2).getJump() != null ||
                componentListDTO.getCube().getList().get(3).getJump() != null) {
            // Listeners go on all four images when any of entries 0 to 3 has a jump; if all four
            // are null, none of the images responds to taps.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 0 is re-read at click time; a missing jump or type leads to the toast.
                    if (componentListDTO.getCube().getList().get(0).getJump() != null && componentListDTO.getCube().getList().get(0).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(0).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            // One or two catalog ids open the classification screen with the first
                            // id; three or more open the list screen with the third.
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 0's remaining jumps are passed to JumpUtils, using the uri when
                        // set and the id otherwise.
                        if (componentListDTO.getCube().getList().get(0).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(0).getJump().getType(), componentListDTO.getCube().getList().get(0).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Upper right image, same routing for entry 1.
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(1).getJump() != null && componentListDTO.getCube().getList().get(1).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(1).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                // Only lists of three or more ids reach this line, so index 2
                                // exists.
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        if (componentListDTO.getCube().getList().get(1).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(1).getJump().getType(), componentListDTO.getCube().getList().get(1).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // Lower left small image, same routing for entry 2.
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (componentListDTO.getCube().getList().get(2).getJump() != null && componentListDTO.getCube().getList().get(2).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(2).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 2's fallback, uri preferred over id.
                        if (componentListDTO.getCube().getList().get(2).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(2).getJump().getType(), componentListDTO.getCube().getList().get(2).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Lower right small image, same routing for entry 3.
            iv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entry 3's jump and type are checked at click time before routing.
                    if (componentListDTO.getCube().getList().get(3).getJump() != null && componentListDTO.getCube().getList().get(3).getJump().getType() != null) {
                        HomeEntity.DataBean.PagesBean.ComponentListBean.CubeBean.ListBean.JumpBean jump = componentListDTO.getCube().getList().get(3).getJump();
                        if (jump.getIds() != null && !jump.getIds().isEmpty() && jump.getType().equals("catalog")) {
                            if (jump.getIds().size() <= 2) {
                                ComponentName componentName = new ComponentName(context, "com.norsarix.home.view.activity.Uni02ClassificationActivity");
                                Intent intent = new Intent();
                                intent.putExtra("id", jump.getIds().get(0));
                                intent.setComponent(componentName);
                                intent.setAction("android.intent.action.VIEW");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Uni02ClassificationListActivity.class);
                                if (jump.getName() != null) {
                                    intent.putExtra("name", jump.getName());
                                }
                                intent.putExtra("catalogId", jump.getIds().get(2));
                                context.startActivity(intent);
                            }
                            return;
                        } else if (jump.getType().equals("catalog") && jump.getId() != null) {
                            Intent intent = new Intent(context, Uni02ClassificationActivity.class);
                            intent.putExtra("id", jump.getId());
                            context.startActivity(intent);
                            return;
                        }
                        // Entry 3's fallback to JumpUtils, uri preferred over id.
                        if (componentListDTO.getCube().getList().get(3).getJump().getUri() == null) {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(3).getJump().getType(), componentListDTO.getCube().getList().get(3).getJump().getId());
                        } else {
                            JumpUtils.toJump(context, componentListDTO.getCube().getList().get(3).getJump().getType(), componentListDTO.getCube().getList().get(3).getJump().getUri());
                        }
                    } else {
                        Toast.makeText(context, "路径为空,请设置正确跳转路径", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        // 将左右两列添加到主布局
        linearLayout.addView(linearLayout1);
        // The right column is added second, so it appears to the right of the tall image.
        linearLayout.addView(linearLayout2);

        // The outer params of 1056 x 685 in the example are applied last and take effect in the
        // caller's parent.
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }


}
