/*
 * Holds one home or store page as a tree of plain objects. HomeEntity.data leads to a DataBean
 * with the header config and the pages, and the pages hold the ordered component list. Every class
 * here only stores values through getter and setter pairs, with no logic and no shared state, so
 * the calls can come in any order. A reader walks from data down to a component, reads component
 * to learn its kind, and then reads only that kind's parts. Any object field whose setter is never
 * called stays null, while int and boolean fields stay 0 and false.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * A mall's home page (/ahp/v1/home): the header config and the page's components in order.
 * The store page (with merchantId) has the same shape.
 */
public class HomeEntity extends BaseEntity {
    /**
     * Root of the tree; it is null until setData is called, so a reader checks it before asking
     * for config or pages.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned object
     * show in this entity.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole tree in one step; nothing is merged with an earlier value.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Splits the page into its header settings and its body, and either half may be null without
     * the other.
     */
    public static class DataBean {
        /**
         * Drives the header; a null config leaves no showHeader, logo or colours to read.
         */
        private ConfigBean config;
        /**
         * Holds the body; a null value means there is no component list to walk.
         */
        private PagesBean pages;

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public PagesBean getPages() {
            return pages;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }

        /**
         * showHeader "1" shows the tool bar; type 2 is the sphere home.
         */
        public static class ConfigBean {
            /**
             * Text rather than a boolean, so compare it with "1".equals(showHeader); that form
             * gives false for null instead of throwing.
             */
            private String showHeader;
            private String iconType;
            private String logo;
            private String backgroundImage;
            private String backgroundColor;
            private String name;
            /**
             * An int that stays 0 when never set, and 0 is not 2, so an unset type never reads as
             * the sphere home.
             */
            private int type;

            public String getShowHeader() {
                return showHeader;
            }

            public void setShowHeader(String showHeader) {
                this.showHeader = showHeader;
            }

            public String getIconType() {
                return iconType;
            }

            public void setIconType(String iconType) {
                this.iconType = iconType;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public void setBackgroundImage(String backgroundImage) {
                this.backgroundImage = backgroundImage;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Wraps the component list together with the isHome flag.
         */
        public static class PagesBean {
            /**
             * Because the field is named isHome, the getter is isHome() and the setter is
             * setIsHome, and both reach this one boolean, which is false until set.
             */
            private boolean isHome;
            /**
             * Keeps the order given to setComponentList, so iterating it meets components in page
             * order; it is null when never set, so check it before looping.
             */
            private List<ComponentListBean> componentList;

            public boolean isHome() {
                return isHome;
            }

            public void setIsHome(boolean isHome) {
                this.isHome = isHome;
            }

            /**
             * Returns the list that was set, not a copy, so adding or removing items through it
             * changes this page.
             */
            public List<ComponentListBean> getComponentList() {
                return componentList;
            }

            /**
             * Stores the given list itself, so later changes made to that list through any other
             * reference also show here.
             */
            public void setComponentList(List<ComponentListBean> componentList) {
                this.componentList = componentList;
            }

            /**
             * One component; component names its kind (McSearch, McSwiper, McTabsGoods, McCapCube, McTab,
             * McEmpty, McNotice, McMarketing, McGoods, McTitle, McImg) and only that kind's parts are set.
             */
            public static class ComponentListBean {
                /**
                 * The one field that says which other fields hold data. Match it with equals, not
                 * ==, since it is a String; a null value equals no kind name.
                 */
                private String component;
                /**
                 * Look values such as colours, sizes and radii; see StylesBean.
                 */
                private StylesBean styles;
                /**
                 * Holds the flags autoplay, loop and showMore, the max count and the component's
                 * own jump.
                 */
                private AttrsBean attrs;
                /**
                 * Three free text parts; any of them may be null.
                 */
                private ValueBean value;
                /**
                 * Plain strings rather than beans; unlike list and tabList, these entries carry no
                 * jump, so no tap target is stored for them here.
                 */
                private List<String> searchDiscovery;
                /**
                 * This list and cube.list use two different ListBean classes with the same fields,
                 * so one list cannot be passed where the other is expected without copying.
                 */
                private List<ListBean> list;
                /**
                 * Entries add a label to the image and jump pair.
                 */
                private List<TabListBean> tabList;
                /**
                 * The tab array sits two levels down, at tabs.tabselect.tabs, and each step can be
                 * null.
                 */
                private TabsBeanX tabs;
                /**
                 * A separate object with its own model and entry list, not the same list as the
                 * list field above.
                 */
                private CubeBean cube;
                /**
                 * The notice's text and its look are stored in two fields, so either one can be
                 * null alone.
                 */
                private NoticeContentBean noticeContent;
                private NoticeStylesBean noticeStyles;
                /**
                 * imageStyle and imageValue split the image component into a radius and a picture
                 * with its target.
                 */
                private ImageStyleBean imageStyle;
                private ImageValueBean imageValue;
                /**
                 * Wraps the item list in an object, while data.goods holds the same item type
                 * directly; both lead to GoodsDataBean.ListBeanX.
                 */
                private GoodsDataBean goodsData;
                /**
                 * Label and jump pairs, the same pairing as tabList but without an image.
                 */
                private List<SphereListBean> sphereList;
                /**
                 * Shares its name with the outer DataBean field but is a DataBeanX, so getData
                 * here returns the promotion and not the page.
                 */
                private DataBeanX data;

                public String getComponent() {
                    return component;
                }

                public void setComponent(String component) {
                    this.component = component;
                }

                public StylesBean getStyles() {
                    return styles;
                }

                public void setStyles(StylesBean styles) {
                    this.styles = styles;
                }

                public AttrsBean getAttrs() {
                    return attrs;
                }

                public void setAttrs(AttrsBean attrs) {
                    this.attrs = attrs;
                }

                public ValueBean getValue() {
                    return value;
                }

                public void setValue(ValueBean value) {
                    this.value = value;
                }

                public List<String> getSearchDiscovery() {
                    return searchDiscovery;
                }

                public void setSearchDiscovery(List<String> searchDiscovery) {
                    this.searchDiscovery = searchDiscovery;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public List<TabListBean> getTabList() {
                    return tabList;
                }

                public void setTabList(List<TabListBean> tabList) {
                    this.tabList = tabList;
                }

                public TabsBeanX getTabs() {
                    return tabs;
                }

                public void setTabs(TabsBeanX tabs) {
                    this.tabs = tabs;
                }

                public CubeBean getCube() {
                    return cube;
                }

                public void setCube(CubeBean cube) {
                    this.cube = cube;
                }

                public NoticeContentBean getNoticeContent() {
                    return noticeContent;
                }

                public void setNoticeContent(NoticeContentBean noticeContent) {
                    this.noticeContent = noticeContent;
                }

                public NoticeStylesBean getNoticeStyles() {
                    return noticeStyles;
                }

                public void setNoticeStyles(NoticeStylesBean noticeStyles) {
                    this.noticeStyles = noticeStyles;
                }

                public ImageStyleBean getImageStyle() {
                    return imageStyle;
                }

                public void setImageStyle(ImageStyleBean imageStyle) {
                    this.imageStyle = imageStyle;
                }

                public ImageValueBean getImageValue() {
                    return imageValue;
                }

                public void setImageValue(ImageValueBean imageValue) {
                    this.imageValue = imageValue;
                }

                public GoodsDataBean getGoodsData() {
                    return goodsData;
                }

                public void setGoodsData(GoodsDataBean goodsData) {
                    this.goodsData = goodsData;
                }

                public List<SphereListBean> getSphereList() {
                    return sphereList;
                }

                public void setSphereList(List<SphereListBean> sphereList) {
                    this.sphereList = sphereList;
                }

                public DataBeanX getData() {
                    return data;
                }

                public void setData(DataBeanX data) {
                    this.data = data;
                }

                /**
                 * Colours are "#RRGGBB" or "rgba(r,g,b,a)"; height is a number in text.
                 */
                public static class StylesBean {
                    /**
                     * For the rgba form, the fourth number is a 0 to 1 fraction as in CSS; an
                     * 8-bit alpha is that fraction times 255, so 0.5 gives 127.5, which truncates
                     * to 127.
                     */
                    private String cmpBackground;
                    private String titleColor;
                    private String moreColor;
                    /**
                     * These underscored names keep the underscore in their accessors, for example
                     * getColor_title and setColor_title_selected.
                     */
                    private String color_title;
                    private String color_title_selected;
                    private String color_tag_selected;
                    private String buyBackgroundColor;
                    private String border;
                    private String borderColor;
                    private String lineColor;
                    private String model;
                    /**
                     * Text here, unlike ConfigBean.type, which is an int, so the two cannot be
                     * compared directly.
                     */
                    private String type;
                    /**
                     * Text, while AttrsBean.height is an int, so code that needs a number must
                     * parse this one. Integer.parseInt("44") gives 44, while null or "44.5" throws
                     * NumberFormatException.
                     */
                    private String height;
                    /**
                     * These sizes are plain ints with no unit stored here. Each stays 0 when never
                     * set, so a caller cannot tell an unset size from a real 0.
                     */
                    private int fontSize;
                    private int titleSize;
                    private int moreSize;
                    private int imgWidth;
                    private int imgRadius;
                    private int cmpRadius;

                    public String getCmpBackground() {
                        return cmpBackground;
                    }

                    public void setCmpBackground(String cmpBackground) {
                        this.cmpBackground = cmpBackground;
                    }

                    public String getTitleColor() {
                        return titleColor;
                    }

                    public void setTitleColor(String titleColor) {
                        this.titleColor = titleColor;
                    }

                    public String getMoreColor() {
                        return moreColor;
                    }

                    public void setMoreColor(String moreColor) {
                        this.moreColor = moreColor;
                    }

                    public String getColor_title() {
                        return color_title;
                    }

                    public void setColor_title(String color_title) {
                        this.color_title = color_title;
                    }

                    public String getColor_title_selected() {
                        return color_title_selected;
                    }

                    public void setColor_title_selected(String color_title_selected) {
                        this.color_title_selected = color_title_selected;
                    }

                    public String getColor_tag_selected() {
                        return color_tag_selected;
                    }

                    public void setColor_tag_selected(String color_tag_selected) {
                        this.color_tag_selected = color_tag_selected;
                    }

                    public String getBuyBackgroundColor() {
                        return buyBackgroundColor;
                    }

                    public void setBuyBackgroundColor(String buyBackgroundColor) {
                        this.buyBackgroundColor = buyBackgroundColor;
                    }

                    public String getBorder() {
                        return border;
                    }

                    public void setBorder(String border) {
                        this.border = border;
                    }

                    public String getBorderColor() {
                        return borderColor;
                    }

                    public void setBorderColor(String borderColor) {
                        this.borderColor = borderColor;
                    }

                    public String getLineColor() {
                        return lineColor;
                    }

                    public void setLineColor(String lineColor) {
                        this.lineColor = lineColor;
                    }

                    public String getModel() {
                        return model;
                    }

                    public void setModel(String model) {
                        this.model = model;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getHeight() {
                        return height;
                    }

                    public void setHeight(String height) {
                        this.height = height;
                    }

                    public int getFontSize() {
                        return fontSize;
                    }

                    public void setFontSize(int fontSize) {
                        this.fontSize = fontSize;
                    }

                    public int getTitleSize() {
                        return titleSize;
                    }

                    public void setTitleSize(int titleSize) {
                        this.titleSize = titleSize;
                    }

                    public int getMoreSize() {
                        return moreSize;
                    }

                    public void setMoreSize(int moreSize) {
                        this.moreSize = moreSize;
                    }

                    public int getImgWidth() {
                        return imgWidth;
                    }

                    public void setImgWidth(int imgWidth) {
                        this.imgWidth = imgWidth;
                    }

                    public int getImgRadius() {
                        return imgRadius;
                    }

                    public void setImgRadius(int imgRadius) {
                        this.imgRadius = imgRadius;
                    }

                    public int getCmpRadius() {
                        return cmpRadius;
                    }

                    public void setCmpRadius(int cmpRadius) {
                        this.cmpRadius = cmpRadius;
                    }
                }

                /**
                 * max is a number in text.
                 */
                public static class AttrsBean {
                    private String model;
                    private String indicator;
                    private String position;
                    private String type;
                    /**
                     * Parse it before comparing: Integer.parseInt("8") gives 8, whereas a text
                     * comparison puts "10" before "8" because '1' sorts before '8'.
                     */
                    private String max;
                    private String buyText;
                    private String listModel;
                    /**
                     * Stays 0 when never set, as do cmpRadius and effect3dMargin.
                     */
                    private int height;
                    private int cmpRadius;
                    private int effect3dMargin;
                    /**
                     * All three flags stay false when never set, so autoplay, loop and showMore
                     * are off unless a setter turns them on.
                     */
                    private boolean autoplay;
                    private boolean loop;
                    private boolean showMore;
                    /**
                     * Tap target for the component as a whole; it may be null.
                     */
                    private JumpDTO jump;

                    public String getModel() {
                        return model;
                    }

                    public void setModel(String model) {
                        this.model = model;
                    }

                    public String getIndicator() {
                        return indicator;
                    }

                    public void setIndicator(String indicator) {
                        this.indicator = indicator;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public String getBuyText() {
                        return buyText;
                    }

                    public void setBuyText(String buyText) {
                        this.buyText = buyText;
                    }

                    public String getListModel() {
                        return listModel;
                    }

                    public void setListModel(String listModel) {
                        this.listModel = listModel;
                    }

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }

                    public int getCmpRadius() {
                        return cmpRadius;
                    }

                    public void setCmpRadius(int cmpRadius) {
                        this.cmpRadius = cmpRadius;
                    }

                    public int getEffect3dMargin() {
                        return effect3dMargin;
                    }

                    public void setEffect3dMargin(int effect3dMargin) {
                        this.effect3dMargin = effect3dMargin;
                    }

                    public boolean isAutoplay() {
                        return autoplay;
                    }

                    public void setAutoplay(boolean autoplay) {
                        this.autoplay = autoplay;
                    }

                    public boolean isLoop() {
                        return loop;
                    }

                    public void setLoop(boolean loop) {
                        this.loop = loop;
                    }

                    public boolean isShowMore() {
                        return showMore;
                    }

                    public void setShowMore(boolean showMore) {
                        this.showMore = showMore;
                    }

                    public JumpDTO getJump() {
                        return jump;
                    }

                    public void setJump(JumpDTO jump) {
                        this.jump = jump;
                    }

                    /**
                     * Where a tap goes: type link, goods, catalog, custom or special; uri or id is the target,
                     * ids the catalog path (level 1, 2, 3). Every jump of the page has this shape.
                     */
                    public static class JumpDTO {
                        /**
                         * Text, so compare it as "goods".equals(type), which gives false rather
                         * than throwing when type is null.
                         */
                        private String type;
                        private String id;
                        private String uri;
                        private String name;
                        /**
                         * Read it by index in order, for example ids.get(2) for the third level.
                         * The list can be null or hold fewer than three entries, so check size()
                         * before calling get.
                         */
                        private List<String> ids;

                        public String getType() {
                            return type;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getUri() {
                            return uri;
                        }

                        public void setUri(String uri) {
                            this.uri = uri;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<String> getIds() {
                            return ids;
                        }

                        public void setIds(List<String> ids) {
                            this.ids = ids;
                        }
                    }
                }

                /**
                 * Holds text only, with no styles; colours and sizes for this text come from
                 * StylesBean.
                 */
                public static class ValueBean {
                    private String text;
                    private String title;
                    private String more;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getMore() {
                        return more;
                    }

                    public void setMore(String more) {
                        this.more = more;
                    }
                }

                /**
                 * One picture entry of the component list: image is text and jump may be null.
                 */
                public static class ListBean {
                    private String image;
                    private JumpBean jump;

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public JumpBean getJump() {
                        return jump;
                    }

                    public void setJump(JumpBean jump) {
                        this.jump = jump;
                    }

                    /**
                     * Empty subclass, so an instance is a JumpDTO and can be passed anywhere
                     * AttrsBean.JumpDTO is expected.
                     */
                    public static class JumpBean extends AttrsBean.JumpDTO {
                    }
                }

                /**
                 * Adds a label to the image and jump pair of ListBean, but the class is separate,
                 * so a TabListBean is not a ListBean.
                 */
                public static class TabListBean {
                    private String label;
                    private String image;
                    private JumpBeanX jump;

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public JumpBeanX getJump() {
                        return jump;
                    }

                    public void setJump(JumpBeanX jump) {
                        this.jump = jump;
                    }

                    /**
                     * Another empty JumpDTO subclass that differs from ListBean.JumpBean only in
                     * its name and enclosing class.
                     */
                    public static class JumpBeanX extends AttrsBean.JumpDTO {
                    }
                }

                /**
                 * Holds only tabselect, so reading the tabs takes
                 * getTabs().getTabselect().getTabs(), with a null check at each of the three
                 * steps.
                 */
                public static class TabsBeanX {
                    private TabselectBean tabselect;

                    public TabselectBean getTabselect() {
                        return tabselect;
                    }

                    public void setTabselect(TabselectBean tabselect) {
                        this.tabselect = tabselect;
                    }

                    public static class TabselectBean {
                        private List<TabsBean> tabs;

                        /**
                         * Returns the list in the order it was set, which is the order of the
                         * tabs.
                         */
                        public List<TabsBean> getTabs() {
                            return tabs;
                        }

                        public void setTabs(List<TabsBean> tabs) {
                            this.tabs = tabs;
                        }

                        /**
                         * value is the catalog whose goods the tab lists.
                         */
                        public static class TabsBean {
                            private String label;
                            private String value;

                            public String getLabel() {
                                return label;
                            }

                            public void setLabel(String label) {
                                this.label = label;
                            }

                            public String getValue() {
                                return value;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }
                        }
                    }
                }

                /**
                 * Holds a model string and a list of entries, and each can be null on its own.
                 */
                public static class CubeBean {
                    private String model;
                    private List<ListBean> list;

                    public String getModel() {
                        return model;
                    }

                    public void setModel(String model) {
                        this.model = model;
                    }

                    public List<ListBean> getList() {
                        return list;
                    }

                    public void setList(List<ListBean> list) {
                        this.list = list;
                    }

                    /**
                     * Has the same fields as ComponentListBean.ListBean but is a different class;
                     * the two are not assignable to each other.
                     */
                    public static class ListBean {
                        private String image;
                        private JumpBean jump;

                        public String getImage() {
                            return image;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public JumpBean getJump() {
                            return jump;
                        }

                        public void setJump(JumpBean jump) {
                            this.jump = jump;
                        }

                        /**
                         * A third empty JumpDTO subclass, nested under CubeBean.ListBean, so it
                         * can also be handled as a JumpDTO.
                         */
                        public static class JumpBean extends AttrsBean.JumpDTO {
                        }
                    }
                }

                /**
                 * Carries only the notice text; its colours and size sit in NoticeStylesBean.
                 */
                public static class NoticeContentBean {
                    private String text;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }

                public static class NoticeStylesBean {
                    private String backgroundColor;
                    private String color;
                    /**
                     * An int, so it is 0 when never set, the same as StylesBean.fontSize.
                     */
                    private int fontSize;

                    public String getBackgroundColor() {
                        return backgroundColor;
                    }

                    public void setBackgroundColor(String backgroundColor) {
                        this.backgroundColor = backgroundColor;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public int getFontSize() {
                        return fontSize;
                    }

                    public void setFontSize(int fontSize) {
                        this.fontSize = fontSize;
                    }
                }

                /**
                 * Only a corner radius. The same field name appears in StylesBean and AttrsBean,
                 * so read the one that belongs to the bean in hand.
                 */
                public static class ImageStyleBean {
                    private int cmpRadius;

                    public int getCmpRadius() {
                        return cmpRadius;
                    }

                    public void setCmpRadius(int cmpRadius) {
                        this.cmpRadius = cmpRadius;
                    }
                }

                /**
                 * Its parts are named imagePath and jumpPath instead of image and jump, but
                 * jumpPath still has every JumpDTO field.
                 */
                public static class ImageValueBean {
                    private String imagePath;
                    private JumpPathBean jumpPath;

                    public String getImagePath() {
                        return imagePath;
                    }

                    public void setImagePath(String imagePath) {
                        this.imagePath = imagePath;
                    }

                    public JumpPathBean getJumpPath() {
                        return jumpPath;
                    }

                    public void setJumpPath(JumpPathBean jumpPath) {
                        this.jumpPath = jumpPath;
                    }

                    /**
                     * Empty JumpDTO subclass, so jumpPath can be handled by code written for any
                     * jump.
                     */
                    public static class JumpPathBean extends AttrsBean.JumpDTO {
                    }
                }

                /**
                 * The wrapper and its list can each be null, so check both before iterating the
                 * goods.
                 */
                public static class GoodsDataBean {
                    private List<ListBeanX> list;

                    public List<ListBeanX> getList() {
                        return list;
                    }

                    public void setList(List<ListBeanX> list) {
                        this.list = list;
                    }

                    /**
                     * img names its size as "name_W_H.ext"; prices are text.
                     */
                    public static class ListBeanX {
                        private String id;
                        private String name;
                        /**
                         * The size comes from the file name. For "shoe_750_300.jpg", drop ".jpg",
                         * split "shoe_750_300" on '_' and take the last two parts: 750 wide and
                         * 300 high, a ratio of 2.5. Because only the last two parts are taken,
                         * underscores inside the base name do not matter.
                         */
                        private String img;
                        /**
                         * Prices are text, so compare them after parsing. As text, "9.90" sorts
                         * after "10.00" because '9' is greater than '1', while new
                         * BigDecimal("9.90") keeps both decimals exactly.
                         */
                        private String price;
                        private String discountPrice;
                        private String discountIntegral;
                        /**
                         * Text like the prices, so a numeric order needs parsing here as well.
                         */
                        private String saleVolume;
                        /**
                         * The getter is isIsNew() because the field is already named isNew; the
                         * value stays false unless setIsNew(true) is called.
                         */
                        private boolean isNew;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getImg() {
                            return img;
                        }

                        public void setImg(String img) {
                            this.img = img;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public String getDiscountPrice() {
                            return discountPrice;
                        }

                        public void setDiscountPrice(String discountPrice) {
                            this.discountPrice = discountPrice;
                        }

                        public String getDiscountIntegral() {
                            return discountIntegral;
                        }

                        public void setDiscountIntegral(String discountIntegral) {
                            this.discountIntegral = discountIntegral;
                        }

                        public String getSaleVolume() {
                            return saleVolume;
                        }

                        public void setSaleVolume(String saleVolume) {
                            this.saleVolume = saleVolume;
                        }

                        public boolean isIsNew() {
                            return isNew;
                        }

                        public void setIsNew(boolean isNew) {
                            this.isNew = isNew;
                        }
                    }
                }

                /**
                 * A label plus a jump, like TabListBean without the image; the two are not
                 * interchangeable types.
                 */
                public static class SphereListBean {
                    private String label;
                    private JumpBean jump;

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public JumpBean getJump() {
                        return jump;
                    }

                    public void setJump(JumpBean jump) {
                        this.jump = jump;
                    }

                    public static class JumpBean extends AttrsBean.JumpDTO {
                    }
                }

                /**
                 * A marketing component's promotion and its goods.
                 */
                public static class DataBeanX {
                    /**
                     * The promotion itself. goods is stored apart from it, so the item list can be
                     * read even when info is null.
                     */
                    private InfoBean info;
                    /**
                     * Uses the same item class as goodsData.list, so code that takes a
                     * List<GoodsDataBean.ListBeanX> accepts either list.
                     */
                    private List<GoodsDataBean.ListBeanX> goods;

                    public InfoBean getInfo() {
                        return info;
                    }

                    public void setInfo(InfoBean info) {
                        this.info = info;
                    }

                    public List<GoodsDataBean.ListBeanX> getGoods() {
                        return goods;
                    }

                    public void setGoods(List<GoodsDataBean.ListBeanX> goods) {
                        this.goods = goods;
                    }

                    /**
                     * state 2 is running; color is the topic page's colour name.
                     */
                    public static class InfoBean {
                        private String id;
                        private String title;
                        private String posters;
                        /**
                         * Kept as text with no format fixed in this class, so parse it with a
                         * pattern that matches the data before comparing times.
                         */
                        private String endTime;
                        private String color;
                        /**
                         * Stays 0 when never set, and since 0 is not 2, an unset state never reads
                         * as running.
                         */
                        private int state;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getPosters() {
                            return posters;
                        }

                        public void setPosters(String posters) {
                            this.posters = posters;
                        }

                        public String getEndTime() {
                            return endTime;
                        }

                        public void setEndTime(String endTime) {
                            this.endTime = endTime;
                        }

                        public String getColor() {
                            return color;
                        }

                        public void setColor(String color) {
                            this.color = color;
                        }

                        public int getState() {
                            return state;
                        }

                        public void setState(int state) {
                            this.state = state;
                        }
                    }
                }
            }
        }
    }
}
